/*
 * Picks the delay scheduler once, at class load: the default executor unless the
 * kotlinx.coroutines.main.delay system property is true.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutor;

public abstract class MainDispatcherKt {
    public static final boolean isDelayEnabled = SystemPropsKt.systemProp("kotlinx.coroutines.main.delay", false);
    public static final DelayedTaskScheduler mainDispatcher = createMainDispatcher();

    public static final DelayedTaskScheduler createMainDispatcher() {
        if (!isDelayEnabled) {
            return DefaultExecutor.INSTANCE;
        }
        // When the property is set, the unconfined context is used only if it is present and can
        // schedule delayed tasks; otherwise the default executor is kept.
        DispatchResult unconfinedContext = AppDispatchers.getUnconfinedContext();
        if (!MainDispatchersKt.isMissing(unconfinedContext) && (unconfinedContext instanceof DelayedTaskScheduler)) {
            return (DelayedTaskScheduler) unconfinedContext;
        }
        return DefaultExecutor.INSTANCE;
    }

    public static final DelayedTaskScheduler getMainDispatcher() {
        return mainDispatcher;
    }
}
