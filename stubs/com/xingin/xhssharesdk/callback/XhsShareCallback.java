// Stand-in for the Xhs share SDK (outside code, not served here): only what this plugin calls.
package com.xingin.xhssharesdk.callback;

public interface XhsShareCallback {
    void onSuccess(String sessionId);

    void onError(String sessionId, int errorCode, String errorMessage, Throwable throwable);

    void onError2(String sessionId, int errorCode, int oldErrorCode, String errorMessage, Throwable throwable);
}
