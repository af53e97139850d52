/*
 * Lazily builds and caches one Hilt activity component for the wrapped Activity and hands it out
 * through generatedComponent. The first call checks the application type, then asks the retained
 * component manager for a builder factory and builds the component with the activity. Later calls
 * return the cached object without locking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

public class ActivityComponentHolder implements GeneratedComponentManager<Object> {
    public final Activity activity;
    public final GeneratedComponentManager<Object> componentManager;
    public volatile Object component;
    public final Object lock = new Object();

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
        // The cast runs in the constructor, so an Activity that is not a ComponentActivity fails
        // here with ClassCastException before any component is requested.
        this.componentManager = new RetainedComponentManager((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the recheck inside the lock keeps a second thread from building another component.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public Object createComponent() {
        // The application must implement GeneratedComponentManager. A bare Application gets the manifest
        // hint, and any other class is named in the message.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            if (Application.class.equals(activity.getApplication().getClass())) {
                throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
            }
            throw new IllegalStateException("Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: " + activity.getApplication().getClass());
        }
        // The builder factory is taken from the retained manager's component, not from the
        // application, and the built component is bound to this activity.
        return ((ComponentBuilderFactory) EntryPoints.get(componentManager, ComponentBuilderFactory.class)).newBuilder().activity(activity).build();
    }

    public interface ComponentBuilderFactory {
        ActivityComponentBuilder newBuilder();
    }
}
