/*
 * Injects dependencies into AccountSecurityActivity through Hilt. The constructor adds a context
 * listener, and when the context arrives the listener calls injectIfNeeded. That call gets the
 * component from an ActivityComponentHolder created on first use under componentManagerLock. It
 * then hands this activity, cast to ChinaAccountSecurityActivity, to the component's inject.
 * generatedComponent() and the default ViewModel factory reuse that holder.
 */
package co.torvalix.user.china.ui.security;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.user.v2.ui.security.AccountSecurityActivity;

import unnamed.ActivityComponentHolder;
import unnamed.ChinaAccountSecurityGeneratedInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChinaAccountSecurityActivity extends AccountSecurityActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Records that injection has started; once true, injectIfNeeded skips the component lookup
     * entirely.
     */
    public boolean injected = false;

    public Hilt_ChinaAccountSecurityActivity() {
        registerContextListener();
    }

    public final ActivityComponentHolder componentManager() {
        // Example: the first call sees null, takes the lock, sees null again and creates the
        // holder; later calls return it without locking.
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
        if (!this.injected) {
            this.injected = true;
            ((ChinaAccountSecurityGeneratedInjector) generatedComponent()).inject((ChinaAccountSecurityActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the holder here if injection has not already done so.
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
                Hilt_ChinaAccountSecurityActivity.this.injectIfNeeded();
            }
        });
    }
}
