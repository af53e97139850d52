package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity-retained component: it builds activity components and holds the retained
 * lifecycle.
 */
public abstract class AppActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentHolder.ComponentBuilderFactory, RetainedComponentManager.LifecycleEntryPoint {
}
