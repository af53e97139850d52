/*
 * Builds a new keyed view-model factory from a key set and a builder on every call.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public abstract class SubscriptionFactory implements Factory {
    public static ViewModelFactories.KeyedFactory createSubscription(Set<String> set, ViewModelBuilder viewModelBuilder) {
        return new ViewModelFactories.KeyedFactory(set, viewModelBuilder);
    }
}
