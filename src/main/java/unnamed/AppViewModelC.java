package unnamed;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the view model component: it hands the view model providers, keyed by class name, to
 * HiltViewModelFactory.
 */
public abstract class AppViewModelC implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoryEntryPoint {
}
