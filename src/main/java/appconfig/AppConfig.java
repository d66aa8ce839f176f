/*
 * Holds settings in a ConcurrentHashMap, which rejects null keys and values.
 */
package appconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Douyin SDK's settings, filled by ConfigInitTask.
 */
public final class AppConfig {
    public final Map<String, Object> settings = new ConcurrentHashMap<>();
}
