/*
 * Abstract base that ties an observable source to the observer and Disposable roles, adding no
 * members.
 */
package unnamed;

public abstract class ObservableSourceBase extends AbstractObservableSource implements ObserverBase, Disposable {
}
