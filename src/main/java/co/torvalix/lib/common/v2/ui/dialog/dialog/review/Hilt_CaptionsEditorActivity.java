/*
 * Gives the captions editor activity its dependencies once a context exists. The constructor
 * registers a context-available listener whose callback runs inject(). inject() gets the component
 * from a holder that componentManager() builds once, casts it to CaptionsEditorInjector and passes
 * in this object cast to CaptionsEditorActivity, so the runtime class must be that subclass.
 * getDefaultViewModelProviderFactory passes this activity and the inherited factory to
 * DefaultViewModelFactories.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.base.BaseRootActivity;

import unnamed.CaptionsEditorInjector;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.DefaultViewModelFactories;
import unnamed.ActivityComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CaptionsEditorActivity extends BaseRootActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until componentManager() first runs. It is volatile so that a thread seeing it non-null
     * outside the lock also sees a fully built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CaptionsEditorActivity() {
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
            // The flag is set before the injector call, so a repeated context callback or a direct
            // call to inject() does nothing.
            injected = true;
            ((CaptionsEditorInjector) generatedComponent()).inject((CaptionsEditorActivity) UnsafeCasts.unsafeCast(this));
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
