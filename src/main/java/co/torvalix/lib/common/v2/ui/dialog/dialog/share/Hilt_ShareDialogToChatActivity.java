package co.torvalix.lib.common.v2.ui.dialog.dialog.share;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.ShareDialogToChatInjector;
import unnamed.ht4;
import unnamed.lj0;
import unnamed.p4;
import unnamed.rc1;

/**
 * Base for the share-to-chat activity. Dependencies are injected once on the first available
 * context, and the component manager is created lazily.
 */
public abstract class Hilt_ShareDialogToChatActivity extends BaseRootActivity implements rc1 {
    public volatile p4 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ShareDialogToChatActivity() {
        // Must run in the constructor so the listener precedes the first context callback.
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
            // Set before injecting, so later calls return immediately, even if the first injection
            // failed.
            injected = true;
            ((ShareDialogToChatInjector) U0()).inject((ShareDialogToChatActivity) ht4.a(this));
        }
    }

    public final p4 componentManager() {
        // Double-checked locking: the volatile field plus the inner null check keep creation to
        // exactly one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public p4 createComponentManager() {
        return new p4(this);
    }

    @Override
    public final Object U0() {
        return componentManager().U0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lj0.a(this, super.getDefaultViewModelProviderFactory());
    }
}
