/*
 * Receives the CompletedSession handed over when a session finishes.
 */
package unnamed;

public interface CompleteCallback {
    void apply(CompletedSession session);
}
