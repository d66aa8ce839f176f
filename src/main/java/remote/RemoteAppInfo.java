/*
 * Finds which of a fixed list of Douyin packages are installed, then reads each one's manifest
 * meta-data to decide whether a request type and API level are supported.
 */
package remote;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * An installed Douyin app. It declares in its meta-data the activity that takes each request type,
 * under ENTRY_KEY followed by the type, and the API level it supports, under API_KEY.
 */
public final class RemoteAppInfo {
    public static final String[] PACKAGES = {
            "com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite", "com.ss.android.ugc.live"};
    public static final String ENTRY_KEY = "douyin_open_entry_";
    public static final String API_KEY = "douyin_open_api";

    public final ApplicationInfo appInfo;

    public RemoteAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static List<RemoteAppInfo> queryAll(Context context) {
        List<RemoteAppInfo> apps = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : PACKAGES) {
            try {
                // Without GET_META_DATA, metaData stays null and getEntry then returns null for
                // every type.
                apps.add(new RemoteAppInfo(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)));
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed.
            }
        }
        return apps;
    }

    public String getEntry(int type) {
        // Example: type 2 reads key "douyin_open_entry_2", which is the key installDouyin sets.
        return appInfo.metaData == null ? null : appInfo.metaData.getString(ENTRY_KEY + type);
    }

    public boolean supports(int type, int api) {
        // A non-null entry proves metaData exists; a missing API_KEY reads as 0. Example: an app
        // declaring 10002 fails a request for 10003.
        return getEntry(type) != null && appInfo.metaData.getInt(API_KEY) >= api;
    }
}
