/*
 * Base activity that injects dependencies into UserFollowListActivity once its context is ready.
 * Its constructor adds a context-available listener that calls inject(); inject() asks a lazily
 * built ActivityComponentHolder for its component and casts it to the matching injector. The
 * holder is created only once under componentLock, and the default ViewModel factory is wrapped so
 * that ViewModels are provided through the same setup.
 */
package co.torvalix.user.v2.ui.info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.UserFollowListActivityInjector;

public abstract class Hilt_UserFollowListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Shared by generatedComponent and inject; double-checked creation under componentLock keeps
     * it to a single instance.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject() run once even if the context listener fires more than once.
     */
    public boolean injected = false;

    public Hilt_UserFollowListActivity() {
        // The listener registered here calls inject() when ComponentActivity reports its context
        // as available.
        setupOnContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserFollowListActivityInjector) generatedComponent()).injectUserFollowListActivity((UserFollowListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable so a subclass can supply its own holder; it is called at most once per instance.
     */
    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory, which is passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void setupOnContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
