/*
 * Styles an activity's status bar through the shared StatusBarHelper, using a transparent bar with
 * an optional color.
 */
package unnamed;

import android.app.Activity;

@SuppressWarnings("WeakerAccess")
public final class StatusBarStyler {

    public static final StatusBarStyler INSTANCE = new StatusBarStyler();

    public final void applyStatusBarStyle(final boolean alpha, final Activity activity, final int statusBarColor) {
        final StatusBarHelper helper = StatusBarHelper.instance;
        helper.adjustChildrenForStatusBar(activity);
        helper.setTransparentStatusBar(activity);
        // With alpha true the bar is left transparent; otherwise statusBarColor is read as a color
        // resource id.
        if (!alpha) {
            helper.setStatusBarColor(activity, activity.getResources().getColor(statusBarColor));
        }
        // When setDarkMode returns false, the fixed color 0x55FFFFFF replaces any color set above.
        if (!helper.setDarkMode(activity, true)) {
            helper.setStatusBarColor(activity, 0x55FFFFFF);
        }
    }
}
