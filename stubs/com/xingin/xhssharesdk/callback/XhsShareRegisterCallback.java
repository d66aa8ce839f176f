// Stand-in for the Xhs share SDK (outside code, not served here): only what this plugin calls.
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage, Exception exception);
}
