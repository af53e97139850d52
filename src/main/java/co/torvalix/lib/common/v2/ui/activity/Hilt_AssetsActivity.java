/*
 * Base for AssetsActivity that injects it once its context is available. The constructor registers
 * the listener. inject casts the component from a lazily created ActivityComponentHolder to
 * AssetsInjector and hands this activity to it. The default ViewModel factory is obtained from
 * DefaultViewModelFactories, wrapping the one from the superclass.
 */
package co.torvalix.lib.common.v2.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import unnamed.AssetsInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AssetsActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    /**
     * Lock used only while creating componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected;

    public volatile ActivityComponentHolder componentManager;

    /**
     * Creates a new {@link AssetsActivity} instance.
     */
    public Hilt_AssetsActivity() {
        registerInjector();
    }

    public void inject() {
        if (!injected) {
            // Marking the activity injected first makes later calls to inject return without
            // touching the component.
            injected = true;
            AssetsInjector injector = (AssetsInjector) generatedComponent();
            injector.injectAssets((AssetsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking on a volatile field: after the first creation no lock is taken,
        // and the inner check keeps creation to one holder.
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
     * Creates the component holder to be used by {@link #getComponentManager()}.
     */
    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, not discarded.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
