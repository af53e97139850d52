package unnamed;

/**
 * Adds a boolean-returning delivery method to ObserverBase.
 */
public interface TryOnNextObserver extends ObserverBase {
  boolean tryOnNext(Object o);
}
