/*
 * Receives JSON result strings, flagging the last one, plus error and completion callbacks.
 */
package unnamed;

public interface Listener {
    void onComplete();

    void onError(String errorMessage);

    void onResult(String jsonString, boolean isLast);

    public abstract class Defaults {
        public static void applyDefaults(Listener listener) {
        }
    }
}
