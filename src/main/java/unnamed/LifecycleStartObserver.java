/*
 * Starts each lifecycle listener as soon as it is added; removing one does nothing.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public class LifecycleStartObserver implements ListenerCallback {
    @Override
    public void onAdded(LifecycleListener lifecycle) {
        lifecycle.onStart();
    }

    @Override
    public void onRemoved(LifecycleListener lifecycle) {
    }
}
