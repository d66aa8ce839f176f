/*
 * Supplies host information to the Douyin open SDK, which initDy registers as the
 * OpenHostInfoService. Version code and name come from the device's Android build, identifiers,
 * app id, name, channel and update version are empty strings, and extraInfo is null.
 */
package plugin.share;

import android.os.Build;
import android.util.SparseArray;

import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;

public final class DefaultHostInfoService implements OpenHostInfoService {

    @Override
    public final String getDeviceId() {
        return "";
    }

    @Override
    public final String getInstallId() {
        return "";
    }

    @Override
    public final SparseArray extraInfo() {
        return null;
    }

    @Override
    public final String getVersionCode() {
        // Reports the device API level as text, for example SDK_INT 33 becomes "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    @Override
    public final String getVersionName() {
        // The platform codename is "REL" on release builds of Android.
        return Build.VERSION.CODENAME;
    }

    @Override
    public final String getAppId() {
        return "";
    }

    @Override
    public final String getAppName() {
        return "";
    }

    @Override
    public final String getChannel() {
        return "";
    }

    @Override
    public final String getUpdateVersionCode() {
        return "";
    }
}
