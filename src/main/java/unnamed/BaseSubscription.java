package unnamed;

/**
 * Adds no members. Concrete subclasses must implement all of SubscriptionHandle.
 */
public abstract class BaseSubscription implements SubscriptionHandle {}
