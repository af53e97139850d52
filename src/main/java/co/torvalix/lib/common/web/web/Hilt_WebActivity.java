/*
 * Hilt field injection for a view-binding activity, in this order: the constructor registers a
 * context listener, the listener calls injectIfNeeded, and that gets the component from an
 * ActivityComponentHolder built on first use. It then passes this activity, cast to WebActivity,
 * to the component's inject method. The holder is created at most once per instance under
 * componentManagerLock, and the default ViewModel factory override also reads from it.
 */
package co.torvalix.lib.common.web.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.WebGeneratedInjector;

public abstract class Hilt_WebActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first null check in componentManager() sees a holder published
     * by another thread.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject runs, so a second context callback does nothing, and an inject call that
     * throws is not retried.
     */
    public boolean injected = false;

    public Hilt_WebActivity() {
        // Registering in the constructor means injection runs as soon as androidx reports the
        // context available during onCreate.
        registerContextListener();
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((WebGeneratedInjector) generatedComponent()).inject((WebActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WebActivity.this.injectIfNeeded();
            }
        });
    }
}
