/*
 * Receives next values, an error, or completion from an inner source.
 */
package unnamed;

public interface InnerObserver {
  void innerNext(Object value);

  void innerError(Throwable e);

  void innerComplete();
}
