package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Adds no members. Concrete subclasses must implement all of Disposable.
 */
public abstract class BaseSubscription implements Disposable {}
