/*
 * Base for a source that reports a time in milliseconds.
 */
package unnamed;

public abstract class TimeSource {
    public abstract long getTimeMillis();
}
