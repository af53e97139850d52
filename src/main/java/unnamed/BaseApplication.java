package unnamed;

import co.torvalix.china.FinalApplication;
import co.torvalix.lib.common.v2.AppGlobals;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The application's Hilt base: it owns the singleton component (AppComponent), injects the
 * application, then runs the shared startup through onAppCreate.
 */
public abstract class BaseApplication extends AppGlobals implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> AppComponent.builder().applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppSingletonC) generatedComponent()).injectFinalApplication((FinalApplication) UnsafeCasts.unsafeCast(this));
        onAppCreate();
    }

    /**
     * Startup shared by every flavour: AppGlobals' initialization in the main process.
     * Subclasses set their flavour first and then call this.
     */
    public void onAppCreate() {
        super.onCreate();
    }
}
