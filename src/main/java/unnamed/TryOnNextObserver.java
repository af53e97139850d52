/*
 * RxJava Observer that can also be offered a value through tryOnNext, which returns a boolean
 * result.
 */
package unnamed;

import io.reactivex.Observer;

public interface TryOnNextObserver extends Observer {
  boolean tryOnNext(Object o);
}
