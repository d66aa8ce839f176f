/*
 * Passes the name and parameters on unchanged; until EventTracker is configured, events are
 * dropped there.
 */
package tracker;

import com.bytedance.sdk.open.aweme.core.OpenEventService;

import java.util.Map;

/**
 * The event service that initDy registers when the config has none. Each event goes to EventTracker.
 */
public final class DefaultEventService implements OpenEventService {
    @Override
    public void sendEvent(String eventName, Map<String, String> params) {
        EventTracker.track(eventName, params);
    }
}
