/*
 * Returns a lifecycle registry owner's Lifecycle through a static helper call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class LifecycleOwners {
    public static Lifecycle getLifecycle(LifecycleRegistryOwner owner) {
        return owner.getLifecycle();
    }
}
