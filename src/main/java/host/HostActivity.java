/*
 * Answers the pending shareDy call when the Douyin app returns, with success on RESULT_OK and an
 * error otherwise.
 */
package host;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

import plugin.share.PendingResultHolder;

/**
 * The Flutter host activity. The Douyin app's result for request code 103 answers the shareDy call
 * parked in PendingResultHolder.
 */
public class HostActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MethodChannel.Result result = PendingResultHolder.pendingResult;
        if (requestCode != 103 || result == null) {
            return;
        }
        // Cleared before answering, so each parked call is answered once; a repeated result finds
        // null and returns.
        PendingResultHolder.pendingResult = null;
        if (resultCode == RESULT_OK) {
            result.success("分享成功");
        } else {
            // A cancel, RESULT_CANCELED (0), reaches Dart as error code "0".
            result.error(String.valueOf(resultCode), "分享失败", null);
        }
    }
}
