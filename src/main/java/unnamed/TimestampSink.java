/*
 * Receiver for timestamps added as ranges or as single points, each with direction flags and a
 * Timestamp value.
 */
package unnamed;

public interface TimestampSink {
    void addRange(long duration, boolean onlyForward, boolean allowMultiple, Timestamp stampString);

    void addPoint(long start, boolean onlyForward, Timestamp stampString);

    void addRangeTo(long snap, boolean ltr, boolean forward, Timestamp stampString);
}
