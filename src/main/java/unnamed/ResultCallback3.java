/*
 * Callback reporting whether an operation succeeded, with a message.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(boolean isSuccess, String message);
}
