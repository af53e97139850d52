/*
 * Wires dependencies into the search list activity. A context-available listener added in the
 * constructor triggers inject(), which casts the component from the lazily built holder to
 * SearchListInjector and injects this object as a SearchListActivity. The holder is created once
 * under componentLock. The activity's default view-model factory is replaced by one from
 * DefaultViewModelFactories that takes this activity and the inherited factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.SearchListInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchListActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchListActivity() {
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
        // Checked and set without a lock, so repeat calls on the same thread skip the injection.
        if (!injected) {
            injected = true;
            ((SearchListInjector) generatedComponent()).inject((SearchListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder componentManager() {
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
        // Every call goes through componentManager(), so the holder is created by whichever comes
        // first: this method or inject().
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
