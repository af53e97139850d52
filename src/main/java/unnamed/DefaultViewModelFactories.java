/*
 * Gives Hilt activities and fragments their default view model factory. Each static getter gets an
 * InternalFactoryFactory from the host's entry point. That object wraps the caller's delegate
 * factory in a HiltViewModelFactory, together with the key set, the view model component builder
 * and the host's default arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

/**
 * Default view model factories of Hilt activities and fragments: view models whose class name is
 * in the component's key set are built through the view model component, others by the delegate.
 */
public final class DefaultViewModelFactories {
    /**
     * The private constructor keeps the class from being instantiated, since it holds only static
     * methods and nested types.
     */
    private DefaultViewModelFactories() {}

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(activity, ActivityEntryPoint.class).getHiltInternalFactoryFactory().fromActivity(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(fragment, FragmentEntryPoint.class).getHiltInternalFactoryFactory().fromFragment(fragment, delegateFactory);
    }

    public static final class InternalFactoryFactory {
        public final Set<String> keySet;
        public final ViewModelComponentBuilder viewModelComponentBuilder;

        public InternalFactoryFactory(Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        public ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
            // An activity's default arguments are the extras of its launching intent; with no
            // intent the factory receives null.
            Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return new HiltViewModelFactory(activity, defaultArgs, keySet, delegateFactory, viewModelComponentBuilder);
        }

        public ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
            // A fragment's default arguments are its arguments bundle, which is null when none
            // were set.
            return new HiltViewModelFactory(fragment, fragment.getArguments(), keySet, delegateFactory, viewModelComponentBuilder);
        }
    }

    public interface ActivityEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    public interface FragmentEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }
}
