/*
 * Shared marker constants, plus conversions between nanoseconds and milliseconds.
 */
package unnamed;

public abstract class ConcurrencySymbols {

    public static final BracketedText REMOVED_TASK = new BracketedText("REMOVED_TASK");

    public static final BracketedText CLOSED_EMPTY = new BracketedText("CLOSED_EMPTY");

    public static final BracketedText getClosedEmpty() {
        return CLOSED_EMPTY;
    }

    public static final BracketedText getRemovedTask() {
        return REMOVED_TASK;
    }

    /**
     * Integer division truncates, so 1,999,999 ns gives 1 ms.
     */
    public static final long nanosToMillis(long duration) {
        return duration / 1000000L;
    }

    public static final long millisToNanos(long duration) {
        // Inputs of 9223372036854 ms or more (about Long.MAX_VALUE / 1,000,000) return
        // Long.MAX_VALUE instead of overflowing; zero or negative gives 0; 5 ms gives 5,000,000
        // ns.
        return (duration >= 9223372036854L) ? Long.MAX_VALUE : (duration <= 0) ? 0L : (duration * 1000000L);
    }
}
