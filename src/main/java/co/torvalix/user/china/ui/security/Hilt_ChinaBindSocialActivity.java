/*
 * Adds Hilt wiring to BindSocialActivity. A context-available listener, registered at
 * construction, calls injectIfNeeded. That call gets the component from a lazily created
 * ActivityComponentHolder, casts it to ChinaBindSocialListener, and calls onBind with this
 * activity cast to ChinaBindSocialActivity. The holder is built once under componentManagerLock
 * and also serves generatedComponent() and the ViewModel factory override.
 */
package co.torvalix.user.china.ui.security;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.user.v2.ui.security.BindSocialActivity;

import unnamed.ActivityComponentHolder;
import unnamed.ChinaBindSocialListener;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChinaBindSocialActivity extends BindSocialActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that threads skipping the lock in componentManager() never see a partly
     * published holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ChinaBindSocialActivity() {
        registerContextListener();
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

    public void injectIfNeeded() {
        // onBind runs at most once per instance; the flag is set first, so a failing onBind is not
        // repeated on a later callback.
        if (!this.injected) {
            this.injected = true;
            ((ChinaBindSocialListener) generatedComponent()).onBind((ChinaBindSocialActivity) UnsafeCasts.unsafeCast(this));
        }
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
        // Passes this activity and the superclass default factory to
        // DefaultViewModelFactories.getActivityFactory and returns whatever it builds.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ChinaBindSocialActivity.this.injectIfNeeded();
            }
        });
    }
}
