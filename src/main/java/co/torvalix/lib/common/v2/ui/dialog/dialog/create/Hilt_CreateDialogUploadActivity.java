/*
 * Injects CreateDialogUploadActivity through Hilt, using the same pattern as the record activity.
 * A listener registered in the constructor runs inject() once a context is available. inject()
 * gets the component from a lazily created holder, casts it to UploadActivityComponent and injects
 * this activity. ViewModels come from Hilt's activity factory, which wraps the default one.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.UploadActivityComponent;

public abstract class Hilt_CreateDialogUploadActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Holder creation is guarded by double-checked locking on lock; volatile makes the published
     * reference visible to all threads.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_CreateDialogUploadActivity() {
        // The listener must exist before the context arrives, which is why it is added during
        // construction.
        setupInjection();
    }

    public void inject() {
        // This guard makes inject idempotent even if the context-available callback fires again.
        if (!injected) {
            injected = true;
            ((UploadActivityComponent) generatedComponent()).injectCreateDialogUploadActivity((CreateDialogUploadActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * This hook can be overridden; only the first call through getComponentManager is stored.
     */
    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory handles injected ViewModels and leaves the others to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
