// Stand-in for the Xhs share SDK (outside code, not served here): only what this plugin calls.
// It registers the app and opens the Xhs app with the note; the Xhs app itself is not rebuilt.
package com.xingin.xhssharesdk.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.util.ArrayList;
import java.util.UUID;

/**
 * registerApp only stores its arguments and calls onSuccess; shareNote reports
 * ERROR_NOT_REGISTERED through onError2 before registration, else sends a multi-image intent to
 * the Xhs package and calls onSuccess right after startActivity, not on share completion.
 */
public final class XhsShareSdk {
    public static final int ERROR_NOT_REGISTERED = 1001;

    private static Context appContext;
    private static String appKey;
    private static XhsShareGlobalConfig globalConfig;
    private static XhsShareCallback shareCallback;

    public static void registerApp(Context context, String key, XhsShareGlobalConfig config,
                                   XhsShareRegisterCallback callback) {
        appContext = context.getApplicationContext();
        appKey = key;
        globalConfig = config;
        callback.onSuccess();
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static void shareNote(Context context, XhsNote note) {
        String sessionId = UUID.randomUUID().toString();
        if (appContext == null) {
            if (shareCallback != null) {
                shareCallback.onError2(sessionId, ERROR_NOT_REGISTERED, ERROR_NOT_REGISTERED, "registerApp not called", null);
            }
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (XhsImageResourceBean bean : note.getImageInfo().getImages()) {
            uris.add(bean.getUri());
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(XhsShareSdkTools.XHS_PACKAGE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TITLE, note.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, note.getContent());
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        if (shareCallback != null) {
            shareCallback.onSuccess(sessionId);
        }
    }
}
