/*
 * Holds one Douyin image share. checkArgs guards the media before toBundle writes the type, caller
 * entry and image paths, plus the two titles when enabled.
 */
package request;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;

/**
 * A Douyin image share, written into the launch intent's extras by toBundle.
 */
public final class ShareRequest {
    /**
     * When false, toBundle never reads shareParam, so it may stay null.
     */
    public boolean shareParamEnabled;
    public int shareType;
    public int requiredApi;
    public ShareParam shareParam;
    public MediaContent mediaContent;
    public String callerLocalEntry;
    public Bundle extras;

    /**
     * True when the request carries an image object with at least one path.
     */
    public boolean checkArgs() {
        // The checks short-circuit from the outermost field inward, so a null at any level yields
        // false instead of throwing.
        return mediaContent != null && mediaContent.mMediaObject != null
                && mediaContent.mMediaObject.mImagePaths != null
                && !mediaContent.mMediaObject.mImagePaths.isEmpty();
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt("_aweme_open_sdk_params_type", shareType);
        bundle.putString("_aweme_open_sdk_params_caller_local_entry", callerLocalEntry);
        // toBundle trusts that checkArgs passed; a null mediaContent or media object throws here.
        bundle.putStringArrayList("_aweme_open_sdk_params_image_paths", mediaContent.mMediaObject.mImagePaths);
        if (shareParamEnabled) {
            bundle.putString("_aweme_open_sdk_params_short_title", shareParam.titleObject.shortTitle);
            bundle.putString("_aweme_open_sdk_params_title", shareParam.titleObject.title);
        }
    }
}
