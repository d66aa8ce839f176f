/*
 * A process-wide flag; the tests reset it before each case.
 */
package sdkinit;

public abstract class DouYinInitState {
    /**
     * Set by initDy once the whole setup has run, so a repeated initDy changes nothing.
     */
    public static boolean initialized;
}
