/*
 * Source that accepts a ReactiveSubscriber through a single subscribe method.
 */
package unnamed;

public interface SubscribableSource {
    void subscribe(ReactiveSubscriber subscriber);
}
