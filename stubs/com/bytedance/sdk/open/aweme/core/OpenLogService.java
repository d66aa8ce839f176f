// Stand-in for the Douyin open SDK (outside code, not served here): only what this plugin calls.
package com.bytedance.sdk.open.aweme.core;

public interface OpenLogService {
    void i(String tag, String message);

    void w(String tag, String message, Throwable throwable);

    void e(String tag, String message, Throwable throwable);
}
