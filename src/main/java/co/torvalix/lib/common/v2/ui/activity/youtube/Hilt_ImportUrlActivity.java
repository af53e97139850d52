/*
 * Injects dependencies into ImportUrlActivity through a lazily built ActivityComponentHolder. The
 * constructor registers a context-available listener. When the context arrives, inject() asks
 * generatedComponent() for the component, casts it to ImportUrlActivityInjector and hands it this
 * activity. The holder is created at most once under componentManagerLock, and the default
 * ViewModel factory is wrapped through DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.activity.youtube;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.ImportUrlActivityInjector;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ImportUrlActivity extends BaseRootActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully published
     * holder written by another thread.
     */
    public volatile ActivityComponentHolder activityComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so later calls return at once; if injection throws, it is not
     * retried.
     */
    public boolean injected = false;

    public Hilt_ImportUrlActivity() {
        super();
        this.registerContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ImportUrlActivityInjector) generatedComponent()).injectImportUrlActivity((ImportUrlActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentHolder getComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock because another thread may have created the holder
                // while this one waited.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }
}
