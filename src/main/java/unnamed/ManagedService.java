/*
 * Declares a service that reports whether it runs and can be shut down, plus a boolean result
 * callback.
 */
package unnamed;

public interface ManagedService {
  public static interface ResultCallback2 {
    void onResult(boolean result2);
  }
  boolean isRunning();
  void shutdown();
}
