/*
 * Base activity that injects dependencies into FeedbackActivity once a context is available. The
 * constructor registers a context-available listener that calls inject(), which fetches the
 * component from a lazily created ActivityComponentHolder and casts it to this activity's
 * injector. The holder is created at most once under a lock, and the default ViewModel factory is
 * wrapped so ViewModels come through the same setup.
 */
package co.torvalix.user.v2.ui.feedback;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import unnamed.FeedbackActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FeedbackActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * volatile together with componentLock gives double-checked creation: the lock is taken only
     * while this is still null.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject() so a repeated context-available callback does not inject a second time.
     */
    public boolean injected = false;

    public Hilt_FeedbackActivity() {
        // Registered in the constructor so that injection runs as soon as ComponentActivity
        // signals that its context is available.
        setupOnContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FeedbackActivityInjector) generatedComponent()).injectFeedbackActivity((FeedbackActivity) UnsafeCasts.unsafeCast(this));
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

    /**
     * Overridable factory for the holder; getComponentManager calls it at most once per instance.
     */
    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default factory in, so the returned factory can fall back on it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
