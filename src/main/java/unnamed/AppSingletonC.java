package unnamed;

import co.torvalix.china.FinalApplication;
import co.torvalix.lib.common.v2.assist.AppEventUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the singleton component, built once by the application: it injects the application,
 * hands out the two stores (AppEventUtils' push and track services) and builds activity-retained components.
 */
public abstract class AppSingletonC implements SingletonComponent, GeneratedComponent,
        RetainedComponentManager.ComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        AppEventUtils.AppEventService {
    public abstract void injectFinalApplication(FinalApplication application);
}
