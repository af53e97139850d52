package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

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
        mainDispatcher = Dispatchers.getMain();
        // The IO dispatcher is read only through this field.
        ioDispatcher = Dispatchers.getIO();
        defaultDispatcher = Dispatchers.getDefault();
    }

    public static final CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    /**
     * The context that comes from a shared holder: the main-thread dispatcher (its callers touch
     * views, windows and players).
     */
    public static final MainCoroutineDispatcher getUnconfinedContext() {
        return Dispatchers.getMain();
    }
}
