/*
 * Ties a ShareSession to the launching activity, held weakly so it is not kept alive;
 * isAppInstalled asks that activity's package manager for any Douyin package RemoteAppInfo lists.
 */
package douyinapi;

import android.app.Activity;

import java.lang.ref.WeakReference;

import remote.RemoteAppInfo;

import session.ShareSession;

public final class DouYinShareManager {
    public final WeakReference<Activity> activityRef;
    public final ShareSession shareSession;

    public DouYinShareManager(Activity activity, ShareSession shareSession) {
        this.activityRef = new WeakReference<>(activity);
        this.shareSession = shareSession;
    }

    /**
     * True when at least one Douyin app is installed.
     */
    public boolean isAppInstalled() {
        return !RemoteAppInfo.queryAll(activityRef.get()).isEmpty();
    }
}
