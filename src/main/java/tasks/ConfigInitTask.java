/*
 * Copies every entry of the SDK's private preferences file into the shared AppConfig and logs the
 * result; DouYinSdkContext must already hold a context before run.
 */
package tasks;

import android.content.Context;
import android.content.SharedPreferences;

import appconfig.AppConfig;

import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;

import logging.Logger;

/**
 * Loads the SDK's settings kept in the app's SharedPreferences into the AppConfig.
 */
public final class ConfigInitTask implements Runnable {
    public static final String PREFS_NAME = "douyin_open_sdk_config";

    public final AppConfig appConfig;
    public final boolean fromLocal;
    public final String name;

    public ConfigInitTask(AppConfig appConfig, boolean fromLocal, String name) {
        this.appConfig = appConfig;
        this.fromLocal = fromLocal;
        this.name = name;
    }

    @Override
    public void run() {
        SharedPreferences preferences = DouYinSdkContext.inst().getContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Merges: existing keys are overwritten and others kept, so repeated runs never drop a
        // setting.
        appConfig.settings.putAll(preferences.getAll());
        // Logs the merged map's size, not the number of entries just read.
        Logger.info(name, "loaded " + appConfig.settings.size() + " settings");
    }
}
