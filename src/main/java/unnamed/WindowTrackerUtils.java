/*
 * Static wrappers around WindowInfoTracker's companion for getting a tracker and for replacing or
 * restoring its decorator.
 */
package unnamed;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

public abstract class WindowTrackerUtils {
    static {
        WindowInfoTracker.Companion companion = WindowInfoTracker.Companion;
    }

    public static WindowInfoTracker getOrCreateTracker(Context context) {
        return WindowInfoTracker.Companion.getOrCreate(context);
    }

    public static void overrideDecorator(WindowInfoTrackerDecorator windowInfoTrackerDecorator) {
        // The decorator then wraps the trackers that getOrCreateTracker returns until
        // resetDecorator is called.
        WindowInfoTracker.Companion.overrideDecorator(windowInfoTrackerDecorator);
    }

    public static void resetDecorator() {
        WindowInfoTracker.Companion.reset();
    }
}
