/*
 * Performs Hilt member injection for WelcomeActivity and supplies Hilt's view model factory. The
 * constructor registers a context-available listener, so injection runs once the activity has a
 * context. inject() then gets the component from the lazily created ActivityComponentHolder and
 * injects the activity, and the injected flag limits this to one call. componentManager() builds
 * the holder at most once, even across threads, using the volatile field and componentLock.
 */
package co.torvalix.user.v2.ui.welcome;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.WelcomeActivityInjector;

public abstract class Hilt_WelcomeActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentHolder componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_WelcomeActivity() {
        registerOnContextAvailableListener();
    }

    /**
     * The flag is set before injecting, so a repeated context callback does nothing.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((WelcomeActivityInjector) generatedComponent()).injectWelcomeActivity(((WelcomeActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    public final void registerOnContextAvailableListener(){
        addOnContextAvailableListener(
                new OnContextAvailableListener(){
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    /** Returns the component manager for this activity, creating it once on first use. */
    public final ActivityComponentHolder componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the holder exists. The
        // second check inside the lock stops two threads that both saw null from each creating
        // one. Because the field is volatile, other threads see the holder once it is set.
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
     * Creates the Hilt component manager {@link ActivityComponentHolder}.
     */
    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
