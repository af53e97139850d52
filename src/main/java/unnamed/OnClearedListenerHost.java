package unnamed;

import androidx.annotation.MainThread;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import androidx.annotation.NonNull;

/**
 * Interface that can be implemented to indicate that a component can support onCleared subscriptions.
 */
public interface OnClearedListenerHost extends RetainedLifecycle {

    /**
     * Adds a {@link RetainedLifecycle.OnClearedListener} to be notified when this is cleared.
     */
    @Override
    @MainThread
    void addOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener onClearedListener);

    /**
     * Removes a previously added {@link RetainedLifecycle.OnClearedListener}.
     */
    @Override
    @MainThread
    void removeOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener onClearedListener);
}
