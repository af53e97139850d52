/*
 * Hilt injection base for a compose fragment: it lazily builds a FragmentComponentManager, wraps
 * the fragment's context with it and injects the fragment as a DiscoveryMainFragment through
 * DiscoveryComponent. On attach, ensureInjected runs before inject, so the wrapper exists before
 * the component is first used. getContext and onGetLayoutInflater hand out the wrapped context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import co.torvalix.lib.common.v2.ui.base.BaseComposeFragment;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.DiscoveryMainFragment;

public abstract class HiltBaseFragment extends BaseComposeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
     * after the base fragment's context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully created
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so repeated calls from either onAttach overload inject only once.
     */
    public boolean injected = false;

    /**
     * Returns the wrapped context, or null when the fragment has no context yet.
     */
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

    /**
     * Returns the component manager for this fragment, creating one if necessary.
     *
     * <p>Override {@link #createComponentManager()} to customize the component manager.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the second check under componentLock keeps two threads from
        // creating two managers.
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
     * Creates the component manager. This method can be overridden to provide a custom
     * component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureInjected() {
        // The wrapper is built only once; later attaches reuse it, which the activity check in
        // onAttach(Activity) relies on.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The fragment must actually be a DiscoveryMainFragment, or this cast throws
            // ClassCastException.
            DiscoveryComponent component = (DiscoveryComponent) generatedComponent();
            component.injectDiscoveryMainFragment((DiscoveryMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware context wrapper, so views this fragment
        // inflates see that wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing context wrapper must belong to the activity being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureInjected();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory through DefaultViewModelFactories together with
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
