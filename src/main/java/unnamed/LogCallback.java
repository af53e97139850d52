/*
 * Receives either a message carrying a log id or an exception.
 */
package unnamed;

public interface LogCallback {
    void onMessage(String logId);

    void onError(Exception e);
}
