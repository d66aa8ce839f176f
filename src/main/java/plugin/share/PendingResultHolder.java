/*
 * Holds the one Flutter Result that shareDy parks while a Douyin share launch awaits its outcome.
 */
package plugin.share;

import io.flutter.plugin.common.MethodChannel;

public abstract class PendingResultHolder {
    public static MethodChannel.Result pendingResult;
}
