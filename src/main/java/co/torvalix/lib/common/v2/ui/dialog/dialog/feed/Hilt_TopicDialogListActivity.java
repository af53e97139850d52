package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.TopicDialogListActivityInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

public abstract class Hilt_TopicDialogListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements rc1 {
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

    public Hilt_TopicDialogListActivity() {
        registerContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((TopicDialogListActivityInjector) U0()).injectTopicDialogListActivity((TopicDialogListActivity) ht4.a(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TopicDialogListActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lj0.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final p4 getComponentManager() {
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
