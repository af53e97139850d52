/*
 * Base for RankingPatronActivity, built on BaseRootActivity, that sets up Hilt injection. The
 * constructor adds a listener that runs inject when the context becomes available. inject asks a
 * lazily created holder for its component and injects the activity only once. The default
 * ViewModel factory is built from this activity and the parent's factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.RankingPatronComponent;
import unnamed.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RankingPatronActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked null check sees a fully built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Becomes true before injecting, so later calls to inject return at once.
     */
    public boolean injected = false;

    public Hilt_RankingPatronActivity() {
        // Registers injection to run as soon as the activity has a context.
        registerContextListener();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RankingPatronComponent) generatedComponent()).injectRankingPatronActivity((RankingPatronActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock, so only the first thread to get there creates the
                // holder.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the holder on the first call and reuses it afterwards.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RankingPatronActivity.this.inject();
            }
        });
    }
}
