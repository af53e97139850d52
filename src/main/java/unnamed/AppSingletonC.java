package unnamed;

import co.torvalix.china.FinalApplication;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the singleton component, built once by the application: it injects the application,
 * hands out the two stores and builds activity-retained components.
 */
public abstract class AppSingletonC implements SingletonComponent, GeneratedComponent,
        RetainedComponentManager.ComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public abstract void injectFinalApplication(FinalApplication application);

    public abstract SessionStore sessionStore();

    public abstract GlobalStore globalStore();
}
