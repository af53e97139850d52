/*
 * Injects the share dialog activity, which is generic over its view binding type and passes that
 * type on to BaseBindingActivity. The constructor registers a listener that calls inject() once a
 * context exists. inject() casts the component from the lazily created holder to
 * DialogShareInjector and injects this object as a DialogShareActivity. The holder is built at
 * most once under componentLock. The view-model factory is wrapped by DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.DialogShareInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DialogShareActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true on the first inject() call; after that the method returns without touching the
     * component.
     */
    public boolean injected = false;

    public Hilt_DialogShareActivity() {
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
            ((DialogShareInjector) generatedComponent()).inject((DialogShareActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder componentManager() {
        // The unlocked test lets calls after the first skip synchronization; the locked retest
        // keeps creation to a single holder.
        if (componentManager == null) {
            synchronized (componentLock) {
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
