/*
 * Injects the review detail activity once a context is ready. The constructor adds a listener that
 * calls inject(). inject() takes the generated component from the lazily created
 * ActivityComponentHolder, casts it to ReviewDetailInjector and injects this object cast to
 * ReviewDetailActivity. The same holder serves generatedComponent(). The default view-model
 * factory comes from DefaultViewModelFactories, built from this activity and the inherited
 * factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ReviewDetailInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReviewDetailActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReviewDetailActivity() {
        _init();
    }

    public final void _init() {
        // Inject as soon as a context is available
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    public void inject() {
        if (!injected) {
            // Marked before injecting, so only the first call reaches the injector.
            injected = true;
            ((ReviewDetailInjector) generatedComponent()).inject((ReviewDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder componentManager() {
        // Double-checked creation: the first test skips the lock once a holder exists, and the
        // second stops two threads that both saw null from building two holders.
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
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
