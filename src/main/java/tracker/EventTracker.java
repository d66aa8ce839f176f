/*
 * A static sink for events: configure stores the config, and once a config is set, track logs each
 * event name with its parameters through Logger.
 */
package tracker;

import android.content.Context;

import base.TrackerConfig;

import java.util.Map;

import logging.Logger;

public abstract class EventTracker {
    private static TrackerConfig config;

    /**
     * The context is accepted for initDy's call; events are only logged, so it is not kept.
     */
    public static void configure(TrackerConfig trackerConfig, Context trackerContext) {
        config = trackerConfig;
    }

    /**
     * Events given before configure are dropped.
     */
    public static void track(String eventName, Map<String, String> params) {
        // Only presence is checked; autoStart and debug don't alter what is logged.
        if (config != null) {
            Logger.info("EventTracker", eventName + " " + params);
        }
    }
}
