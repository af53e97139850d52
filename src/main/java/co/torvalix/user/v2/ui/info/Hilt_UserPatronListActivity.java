package co.torvalix.user.v2.ui.info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import unnamed.GeneratedComponentManager;
import unnamed.HiltViewModelFactory;
import unnamed.Identity;
import unnamed.UserPatronListActivityInjector;

public abstract class Hilt_UserPatronListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_UserPatronListActivity() {
        setupOnContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserPatronListActivityInjector) generatedComponent()).injectUserPatronListActivity(Identity.identity(this));
        }
    }

    public final ActivityComponentHolder getComponentManager() {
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
        return getComponentManager().getComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void setupOnContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
