/*
 * Receives a SessionStatistics progress report through its single apply method.
 */
package unnamed;

public interface StatisticsCallback {
    void apply(SessionStatistics statistics);
}
