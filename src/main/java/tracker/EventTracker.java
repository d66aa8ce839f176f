package tracker;

import android.content.Context;

import base.TrackerConfig;

import java.util.Map;

import logging.Logger;

public abstract class EventTracker {
    private static TrackerConfig config;
    private static Context context;

    public static void configure(TrackerConfig trackerConfig, Context trackerContext) {
        config = trackerConfig;
        context = trackerContext;
    }

    /**
     * Events given before configure are dropped.
     */
    public static void track(String eventName, Map<String, String> params) {
        if (config != null) {
            Logger.info("EventTracker", eventName + " " + params);
        }
    }
}
