/*
 * Keeps the client option initDy sets and builds a fresh DouYinShareManager per share from it, the
 * SDK context's current client key and the activity.
 */
package registry;

import android.app.Activity;

import base.ClientOption;

import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;

import douyinapi.DouYinShareManager;

import session.ShareSession;

public abstract class ShareRegistry {
    /**
     * Set by initDy. shareDy reads it to choose its target and flags.
     */
    public static ClientOption clientOption;

    public static DouYinShareManager create(Activity activity) {
        ShareSession session = new ShareSession(clientOption, DouYinSdkContext.inst().getClientKey(), activity);
        return new DouYinShareManager(activity, session);
    }
}
