package co.torvalix.lib.common.v2.ui.dialog.dialog.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.DialogDetailNewActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

public abstract class Hilt_DialogDetailNewActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {
    public volatile p4 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public p4 createComponentManager() {
        return new p4(this);
    }

    @Override
    public final Object U0() {
        return getComponentManager().U0();
    }

    public Hilt_DialogDetailNewActivity() {
        // Registered in the constructor so injection runs once the context becomes available,
        // ahead of any subclass code that follows super.onCreate.
        registerContextListener();
    }

    public void inject() {
        // The flag keeps injection to a single run even if the listener fires again.
        if (!injected) {
            injected = true;
            ((DialogDetailNewActivityInjector) U0()).injectDialogDetailNewActivity((DialogDetailNewActivity) ht4.a(this));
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
        return lj0.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final p4 getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is ever created.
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
