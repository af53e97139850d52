/*
 * Flow that forwards each subscription to one FlowSource and records, in an AtomicBoolean, whether
 * it has been subscribed or claimed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceSubscribable extends BaseFlow {
    public final FlowSource source;
    public final AtomicBoolean subscribed;

    public OnceSubscribable(FlowSource flowSource) {
        this.source = flowSource;
        this.subscribed = new AtomicBoolean();
    }

    // True only for the first caller that claims the not yet taken subscription.
    public final boolean claimSubscription() {
        // The plain get() skips the compare-and-set once the flag is already set.
        return !this.subscribed.get() && this.subscribed.compareAndSet(false, true);
    }

    @Override
    public void subscribeActual(FlowSubscriber subscriber) {
        this.source.subscribe(subscriber);
        // The flag is set after forwarding and unconditionally, so any later claimSubscription
        // returns false.
        this.subscribed.set(true);
    }
}
