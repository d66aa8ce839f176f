/*
 * A named event with insertion-ordered string parameters, sent through whatever OpenEventService
 * the service manager holds at send time.
 */
package events;

import com.bytedance.sdk.open.aweme.core.OpenEventService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;

import params.EventParams;

public final class ApiInvokeEvent {
    public final String name;
    public final EventParams params = new EventParams();

    public ApiInvokeEvent(String name) {
        this.name = name;
    }

    /**
     * Returns this, so callers can chain build().send() on the event they filled.
     */
    public ApiInvokeEvent build() {
        return this;
    }

    /**
     * Hands the event to the registered OpenEventService. Nothing is sent before initDy registers one.
     */
    public void send() {
        OpenEventService eventService = OpenServiceManager.getInst().getService(OpenEventService.class);
        if (eventService != null) {
            eventService.sendEvent(name, params);
        }
    }
}
