package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppDispatchers {
    /**
     * Static holder; the instance carries no state of its own.
     */
    public static final AppDispatchers instance;
    public static final CoroutineDispatcher mainDispatcher;
    public static final CoroutineDispatcher ioDispatcher;
    public static final CoroutineDispatcher defaultDispatcher;

    static {
        instance = new AppDispatchers();
        mainDispatcher = MainDispatcher.INSTANCE;
        // The IO dispatcher has no getter, so it is read only through this field.
        ioDispatcher = kotlinx.coroutines.e.a;
        defaultDispatcher = DefaultDispatcher.INSTANCE;
    }

    public static final CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    /**
     * The unconfined context comes from a shared holder.
     */
    public static final DispatchResult getUnconfinedContext() {
        return DispatchResultHolder.result;
    }
}
