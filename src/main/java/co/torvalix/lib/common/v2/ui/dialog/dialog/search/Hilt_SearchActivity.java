package co.torvalix.lib.common.v2.ui.dialog.dialog.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.SearchInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Base for the search activity. It injects once when a context is available, with the component
 * manager created lazily and only once.
 */
public abstract class Hilt_SearchActivity extends BaseRootActivity implements rc1 {
    public volatile p4 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchActivity() {
        // The listener must be added in the constructor, before the context is attached, or
        // injection would never run.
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
            // Guard flag: injection happens once even if inject() is reached again. The flag is
            // never reset.
            injected = true;
            ((SearchInjector) U0()).inject((SearchActivity) ht4.a(this));
        }
    }

    public final p4 componentManager() {
        // The lock is taken only while the manager is still null. The inner check prevents a
        // second creation.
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
