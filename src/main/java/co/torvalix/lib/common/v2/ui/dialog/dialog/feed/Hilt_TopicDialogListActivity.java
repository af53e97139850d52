/*
 * Dependency injection base for the topic list activity, built directly on the binding activity
 * base. The constructor registers a listener. When the context becomes available, inject fetches
 * the component from the lazily created holder, casts it to the topic injector and injects this
 * activity once. The ViewModel factory is provided by DefaultViewModelFactories, which is given
 * the factory the base class returns.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.TopicDialogListActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TopicDialogListActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Written once under componentLock; volatile so the unlocked null check sees a finished
     * holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Hilt_TopicDialogListActivity() {
        registerContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((TopicDialogListActivityInjector) generatedComponent()).injectTopicDialogListActivity((TopicDialogListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Public and final here, so subclasses can call it but not override it; the constructor calls
     * it once.
     */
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentHolder getComponentManager() {
        // The outer check avoids locking after creation, and the inner one avoids a second holder
        // when threads race.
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
