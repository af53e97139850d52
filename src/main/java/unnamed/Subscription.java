/*
 * Minimal subscription contract: onEvent takes no arguments, and unregister ends the subscription.
 */
package unnamed;

/**
 * 订阅
 */
public interface Subscription {
    void onEvent();

    /**
     * 退订
     */
    void unregister();
}
