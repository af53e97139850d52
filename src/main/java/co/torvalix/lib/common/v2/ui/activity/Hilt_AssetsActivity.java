package co.torvalix.lib.common.v2.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import unnamed.AssetsInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.rc1;

/**
 * Base class that injects AssetsActivity's dependencies once, when a context first becomes
 * available.
 */
public abstract class Hilt_AssetsActivity extends BaseRootActivity implements rc1 {
    public final Object componentLock = new Object();

    public boolean injected;

    public volatile ActivityComponentHolder componentManager;

    /**
     * Creates a new {@link AssetsActivity} instance.
     */
    public Hilt_AssetsActivity() {
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        registerInjector();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so later calls do nothing, even if injection
            // throws.
            injected = true;
            AssetsInjector injector = (AssetsInjector) U0();
            injector.injectAssets((AssetsActivity) ht4.a(this));
        }
    }

    @Override
    public final Object U0() {
        return getComponentManager().U0();
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking: at most one holder is created. volatile publishes it fully built
        // to other threads.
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
        return lj0.a(this, super.getDefaultViewModelProviderFactory());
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
