/*
 * Abstract base that adds no members to BaseSubscriber for subclasses to extend.
 */
package unnamed;

public abstract class BaseObserver implements BaseSubscriber {}
