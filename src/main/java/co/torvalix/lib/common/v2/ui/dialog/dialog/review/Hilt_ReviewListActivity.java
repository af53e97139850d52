package co.torvalix.lib.common.v2.ui.dialog.dialog.review;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ReviewListInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Base for the review list activity. It injects once on the first available context and creates
 * its component manager on demand.
 */
public abstract class Hilt_ReviewListActivity extends BaseRootActivity implements rc1 {
    public volatile p4 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReviewListActivity() {
        // Runs in the constructor so the context listener exists before the context arrives.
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
            // Marked first, so a second callback or a direct inject() call returns without
            // injecting again.
            injected = true;
            ((ReviewListInjector) U0()).inject((ReviewListActivity) ht4.a(this));
        }
    }

    public final p4 componentManager() {
        // Double-checked locking on a volatile field: createComponentManager runs at most once per
        // instance.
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
