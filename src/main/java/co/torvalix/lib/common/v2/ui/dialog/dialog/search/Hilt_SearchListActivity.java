package co.torvalix.lib.common.v2.ui.dialog.dialog.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.SearchListInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Base for the search list activity. It injects once on the first context and creates the
 * component manager lazily.
 */
public abstract class Hilt_SearchListActivity extends BaseRootActivity implements rc1 {
    public volatile p4 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchListActivity() {
        // Constructor registration guarantees the listener is present before the first context
        // callback.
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
            // Set ahead of the injector call, so repeated calls, or a retry after a failure, do
            // nothing.
            injected = true;
            ((SearchListInjector) U0()).inject((SearchListActivity) ht4.a(this));
        }
    }

    public final p4 componentManager() {
        // Double-checked locking: the volatile read avoids locking after creation, and the inner
        // check keeps creation to one.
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
