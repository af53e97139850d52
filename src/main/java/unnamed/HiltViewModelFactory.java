/*
 * Routes ViewModel creation: classes whose names are in the given set are built through Hilt, each
 * in a fresh ViewModel component given its SavedStateHandle, and every other class goes to the
 * delegate factory. Both create overloads apply the same name test, and the Hilt path reaches the
 * provider map through the component's entry point.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Fully qualified class names, compared with modelClass.getName(), so a nested class must
     * appear under its binary name with a dollar sign.
     */
    public final Set viewModelClassNames;
    public final ViewModelProvider.Factory delegateFactory;
    public final AbstractSavedStateViewModelFactory savedStateFactory;

    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> viewModelClassNames, ViewModelProvider.Factory delegateFactory, final ViewModelComponentBuilder builder) {
        this.viewModelClassNames = viewModelClassNames;
        this.delegateFactory = delegateFactory;
        this.savedStateFactory = new AbstractSavedStateViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                // Each ViewModel gets its own component, built with its SavedStateHandle. The
                // lifecycle dispatches its cleared event through addCloseable when the ViewModel is cleared.
                RetainedLifecycleImpl closeable = new RetainedLifecycleImpl();
                Object component = builder.savedStateHandle(handle).viewModelLifecycle(closeable).build();
                Map providers = ((ViewModelFactoryEntryPoint) EntryPoints.get(component, ViewModelFactoryEntryPoint.class)).providers();
                // The provider map is keyed by class name; a class that passed the name check but
                // has no entry here throws the IllegalStateException below.
                Provider provider = (Provider) providers.get(modelClass.getName());
                if (provider != null) {
                    T viewModel = (T) ((ViewModel) provider.get());
                    viewModel.addCloseable(closeable::dispatchOnCleared);
                    return viewModel;
                }
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (this.viewModelClassNames.contains(modelClass.getName())) {
            // The saved-state factory derives the SavedStateHandle from the extras and calls the
            // anonymous create above with it.
            return (T) this.savedStateFactory.create(modelClass, extras);
        }
        return (T) this.delegateFactory.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (this.viewModelClassNames.contains(modelClass.getName())) {
            return (T) this.savedStateFactory.create(modelClass);
        }
        return (T) this.delegateFactory.create(modelClass);
    }

    /**
     * Entry point used with EntryPoints.get to pull the class-name-to-Provider map out of each
     * built component.
     */
    public interface ViewModelFactoryEntryPoint {
        Map providers();
    }
}
