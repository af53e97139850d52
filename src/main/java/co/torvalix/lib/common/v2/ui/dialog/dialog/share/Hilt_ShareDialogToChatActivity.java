/*
 * Gives the share-to-chat dialog activity its dependencies. The constructor hooks a
 * context-available listener that runs inject(). inject() casts the component from the holder to
 * ShareDialogToChatInjector and injects this object as a ShareDialogToChatActivity.
 * componentManager() creates the holder on first use with double-checked locking, and
 * generatedComponent() delegates to it. The default view-model factory is obtained from
 * DefaultViewModelFactories using this activity and the inherited factory.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ShareDialogToChatInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ShareDialogToChatActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when the context listener fires again or inject() is called
     * directly.
     */
    public boolean injected = false;

    public Hilt_ShareDialogToChatActivity() {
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
            injected = true;
            ((ShareDialogToChatInjector) generatedComponent()).inject((ShareDialogToChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentHolder componentManager() {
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
     * Hook whose result componentManager() stores once and never replaces.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
