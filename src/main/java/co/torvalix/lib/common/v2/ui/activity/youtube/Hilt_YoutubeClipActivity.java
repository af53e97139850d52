/*
 * Does the same dependency wiring for YoutubeClipActivity, whose view binding type VB is passed
 * straight through to BaseBindingActivity. Construction registers a listener whose
 * onContextAvailable calls inject(). inject() fetches the component through the lazily created
 * ActivityComponentHolder and casts it to YoutubeClipActivityInjector. The injected flag keeps
 * injection to a single run per instance.
 */
package co.torvalix.lib.common.v2.ui.activity.youtube;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.YoutubeClipActivityInjector;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_YoutubeClipActivity<VB extends ViewBinding>
        extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder activityComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_YoutubeClipActivity() {
        super();
        // Registering here, before any lifecycle callback, lets injection happen as soon as a
        // context is available without subclass code calling inject().
        this.registerContextListener();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((YoutubeClipActivityInjector) generatedComponent()).injectYoutubeClipActivity((YoutubeClipActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentHolder getComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    // Only the first thread to take the lock while the field is still null gets
                    // here; later callers return from the fast path above.
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in alongside this activity rather than being replaced
        // outright.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }
}
