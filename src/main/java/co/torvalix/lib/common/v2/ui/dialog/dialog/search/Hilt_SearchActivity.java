/*
 * Injects the search activity when its context becomes available. The constructor's listener runs
 * inject(), which casts the component from the holder to SearchInjector and injects this object as
 * a SearchActivity. componentManager() creates that holder once, under a lock, and
 * generatedComponent() reads through it. The default view-model factory is produced by
 * DefaultViewModelFactories from this activity and the factory the superclass returns.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.SearchInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    /**
     * Written once inside the synchronized block. It is volatile so that the unlocked read in
     * componentManager() is reliable across threads.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchActivity() {
        _init();
    }

    public final void _init() {
        // Inject as soon as a context is available
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchInjector) generatedComponent()).inject((SearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock because another thread may have created the holder
                // between the first test and entering the block.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
