package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

public class ActivityComponentHolder implements ComponentManager {
    public final Activity activity;
    public final ComponentManager componentManager;
    /**
     * The field is volatile so that the unlocked first check sees a fully built component.
     */
    public volatile Object component;
    public final Object lock = new Object();

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
        this.componentManager = new RetainedComponentManager((ComponentActivity) activity);
    }

    /**
     * Double-checked locking ensures createComponent runs at most once per holder, even under
     * concurrent calls.
     */
    @Override
    public Object getComponent() {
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
        // The application must implement ComponentManager. A bare Application gets the manifest
        // hint, and any other class is named in the message.
        if (!(activity.getApplication() instanceof ComponentManager)) {
            if (Application.class.equals(activity.getApplication().getClass())) {
                throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
            }
            throw new IllegalStateException("Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: " + activity.getApplication().getClass());
        }
        // The component is built through the retained component manager, with this activity as the
        // seed.
        return ((ComponentBuilderFactory) EntryPointLookup.get(componentManager, ComponentBuilderFactory.class)).newBuilder().activity(activity).build();
    }

    public interface ComponentBuilderFactory {
        ActivityComponentBuilder newBuilder();
    }
}
