// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

/**
 * Process-wide singleton holding values set through its setters; only context and client key can
 * be read back.
 */
public final class DouYinSdkContext {
    private static final DouYinSdkContext INSTANCE = new DouYinSdkContext();

    private Context context;
    private String clientKey;
    private boolean useClientTicket;
    private boolean useAccessTicket;
    private boolean debug;

    public static DouYinSdkContext inst() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setUseClientTicket(boolean useClientTicket) {
        this.useClientTicket = useClientTicket;
    }

    public void setUseAccessTicket(boolean useAccessTicket) {
        this.useAccessTicket = useAccessTicket;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
