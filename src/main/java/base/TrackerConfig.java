/*
 * An immutable pair of flags, autoStart and debug, fixed at construction.
 */
package base;

public final class TrackerConfig {
    public final boolean autoStart;
    public final boolean debug;

    public TrackerConfig(boolean autoStart, boolean debug) {
        this.autoStart = autoStart;
        this.debug = debug;
    }
}
