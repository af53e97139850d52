package unnamed;

/**
 * Calls onStart on the owner as soon as it is added; removal does nothing.
 */
public class LifecycleStartObserver implements ListenerCallback {
    @Override
    public void onAdded(LifecycleOwner2 lifecycle) {
        lifecycle.onStart();
    }

    @Override
    public void onRemoved(LifecycleOwner2 lifecycle) {
    }
}
