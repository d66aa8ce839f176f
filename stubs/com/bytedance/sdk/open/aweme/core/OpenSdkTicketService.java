// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
package com.bytedance.sdk.open.aweme.core;

import android.content.Context;

public interface OpenSdkTicketService {
    void initTicketGuard(Context context);

    void enableDefaultTicketGuard();
}
