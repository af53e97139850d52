package co.torvalix.lib.common.v2.ui.dialog.dialog.review;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ReviewDetailInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Base for the review detail activity. Injection happens once, when a context first becomes
 * available, and the component manager is created lazily.
 */
public abstract class Hilt_ReviewDetailActivity extends BaseRootActivity implements rc1 {
    public volatile p4 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReviewDetailActivity() {
        // Called from the constructor so the listener is added before any context is attached.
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
            // The flag is set before the injector call, so later calls are no-ops even if that
            // call fails.
            injected = true;
            ((ReviewDetailInjector) U0()).inject((ReviewDetailActivity) ht4.a(this));
        }
    }

    public final p4 componentManager() {
        // First check skips the lock once the manager exists. The second check stops two threads
        // from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public p4 createComponentManager() {
        return new p4(this);
    }

    @Override
    public final Object U0() {
        return componentManager().U0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lj0.a(this, super.getDefaultViewModelProviderFactory());
    }
}
