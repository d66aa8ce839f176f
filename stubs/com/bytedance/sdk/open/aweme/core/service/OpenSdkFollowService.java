// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
package com.bytedance.sdk.open.aweme.core.service;

import android.content.Context;

public interface OpenSdkFollowService {
    void init(Context context);
}
