/*
 * Injects dependencies into the detail activity once its context becomes available. The
 * constructor registers a context listener, and that listener calls inject, which fetches the
 * activity component and hands it the activity. The component holder is built on first use and
 * kept, so later calls reuse it. The default ViewModel factory comes from
 * DefaultViewModelFactories, given this activity and the factory the base class would use.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.DialogDetailNewActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DialogDetailNewActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a holder written under componentLock is seen by threads that read it without the
     * lock.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that a repeated context callback does not inject again.
     */
    public boolean injected = false;

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Hilt_DialogDetailNewActivity() {
        registerContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((DialogDetailNewActivityInjector) generatedComponent()).injectDialogDetailNewActivity((DialogDetailNewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DialogDetailNewActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked: the unlocked check skips the lock once a holder exists, and the second
        // check keeps two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
