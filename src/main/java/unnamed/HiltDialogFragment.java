/*
 * Base dialog fragment that ties Hilt injection to attach: it wraps the host context in a Hilt
 * context wrapper and injects itself once, as a PlayLisFullBottomSheetDialog, through the
 * generated component. That component comes from a lazily built FragmentComponentManager, and both
 * getContext and the layout inflater hand out the wrapped context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayLisFullBottomSheetDialog;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created by ensureInjected from the first host context and returned by getContext afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even once the host context is gone.
     */
    public boolean contextInjected;
    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so members are injected at most once, though onAttach may run more than once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt wrapper makes views inflated by this fragment see the
        // injected context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity is rejected, since the wrapper and component were
        // built for the first one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureInjected();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureInjected();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjected() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Both casts require the subclass to be a PlayLisFullBottomSheetDialog with a matching
            // component; otherwise this fails with ClassCastException.
            PlayLisFullBottomSheetDialogInjector injector = (PlayLisFullBottomSheetDialogInjector) generatedComponent();
            PlayLisFullBottomSheetDialog uncastedFragment = (PlayLisFullBottomSheetDialog) UnsafeCasts.unsafeCast(this);
            injector.injectPlayLisFullBottomSheetDialog(uncastedFragment);
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
