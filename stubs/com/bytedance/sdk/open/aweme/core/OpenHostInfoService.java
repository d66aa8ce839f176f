// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
package com.bytedance.sdk.open.aweme.core;

import android.util.SparseArray;

public interface OpenHostInfoService {
    String getDeviceId();

    String getInstallId();

    SparseArray extraInfo();

    String getVersionCode();

    String getVersionName();

    String getAppId();

    String getAppName();

    String getChannel();

    String getUpdateVersionCode();
}
