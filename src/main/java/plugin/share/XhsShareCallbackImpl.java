/*
 * Answers one Flutter Result from Xiaohongshu SDK callbacks, serving both as the registration
 * callback that initXhs passes and as the share callback that shareXhs sets. Registration success
 * and failure answer with fixed messages. Share success and onError2 answer and then clear the
 * SDK's global share callback.
 */
package plugin.share;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;

import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Objects;

/**
 * 小红书注册与分享的事件回调
 */
public final class XhsShareCallbackImpl implements XhsShareRegisterCallback, XhsShareCallback {

    public final Result result;

    public XhsShareCallbackImpl(Result result) {
        this.result = result;
    }

    @Override
    public void onSuccess(String s) {
        result.success("分享成功");
        XhsShareSdk.setShareCallback(null);
    }

    @Override
    public void onError(String s, int i, String s1, Throwable throwable) {
        // This overload only clears the callback and leaves the Result unanswered.
        XhsShareSdk.setShareCallback(null);
    }

    @Override
    public void onSuccess() {
        result.success("小红书注册成功");
    }

    @Override
    public void onError(int i, String s, Exception e) {
        // The details are the exception's string, or "null" when the exception is null.
        this.result.error("10002", "小红书注册失败", Objects.toString(e));
    }

    @Override
    public void onError2(String sessionId, int errorCode, int oldErrorCode, String errorMessage, Throwable throwable) {
        // The code and message come from the SDK, and the numeric code is also passed as the
        // details.
        this.result.error(String.valueOf(errorCode), errorMessage, errorCode);
        XhsShareSdk.setShareCallback(null);
    }
}
