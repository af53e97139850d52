/*
 * A FlowableSubscriber that also offers tryOnNext, which returns a boolean for each item.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public interface ConditionalSubscriber extends FlowableSubscriber {
    boolean tryOnNext(Object t);
}
