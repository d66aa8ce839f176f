/*
 * Reports a share action for a package as event "dysdk_share_report"; nothing happens without a
 * registered event service.
 */
package report;

import events.ApiInvokeEvent;

public abstract class ShareReporter {

    public static void report(String packageName, String action) {
        ApiInvokeEvent event = new ApiInvokeEvent("dysdk_share_report");
        event.params.put("package_name", packageName);
        event.params.put("action", action);
        event.build().send();
    }
}
