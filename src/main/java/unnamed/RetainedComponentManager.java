/*
 * The first call to generatedComponent asks a ViewModelProvider for a RetainedComponentViewModel.
 * That ViewModel's factory builds the component through the application's builder entry point, and
 * the result is cached in a volatile field. When the ViewModel is cleared, it tells the
 * component's retained lifecycle to dispatch its cleared callbacks.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the activity-retained component of one activity in a ViewModel, so it survives
 * configuration changes. The component is built from the application's singleton component.
 */
public final class RetainedComponentManager implements GeneratedComponentManager<Object> {
    public final ComponentActivity activity;
    public volatile Object component;
    public final Object componentLock = new Object();

    public RetainedComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the component is set, and
        // the second check under the lock keeps a racing thread from fetching it again.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
                        @Override
                        public <T extends ViewModel> T create(Class<T> modelClass) {
                            // This runs only when the activity's ViewModel store has no such
                            // ViewModel yet, so a recreated activity gets the earlier component
                            // back rather than a new one.
                            Object retained = EntryPoints.get(activity.getApplication(), ComponentBuilderEntryPoint.class).retainedComponentBuilder().build();
                            return (T) new RetainedComponentViewModel(retained);
                        }

                        @Override
                        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                            // The extras are ignored, so both create paths build the component the
                            // same way.
                            return create(modelClass);
                        }
                    }).get(RetainedComponentViewModel.class).component;
                }
            }
        }
        return component;
    }

    public interface ComponentBuilderEntryPoint {
        ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    public interface LifecycleEntryPoint {
        ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    public static final class RetainedComponentViewModel extends ViewModel {
        public final Object component;

        public RetainedComponentViewModel(Object component) {
            this.component = component;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            // The retained lifecycle tells its listeners that the activity is gone for good.
            ActivityRetainedLifecycle lifecycle = EntryPoints.get(component, LifecycleEntryPoint.class).getActivityRetainedLifecycle();
            ((RetainedLifecycleImpl) lifecycle).dispatchOnCleared();
        }
    }
}
