/*
 * Supplies the review list activity with its dependencies. A listener registered in the
 * constructor calls inject() when a context becomes available. inject() casts the component from
 * the shared holder to ReviewListInjector and injects this object as a ReviewListActivity. The
 * holder is created on first use under componentLock and kept in componentManager. The default
 * view-model factory is wrapped by DefaultViewModelFactories around the inherited one.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ReviewListInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReviewListActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject(): once true, later context callbacks do not inject the fields again.
     */
    public boolean injected = false;

    public Hilt_ReviewListActivity() {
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
            ((ReviewListInjector) generatedComponent()).inject((ReviewListActivity) UnsafeCasts.unsafeCast(this));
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

    /**
     * Overridable factory called only from componentManager(). Whatever it returns is cached in
     * the field and reused for every later component lookup.
     */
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
