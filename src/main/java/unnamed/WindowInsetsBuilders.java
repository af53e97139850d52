/*
 * Creates a WindowInsets.Builder seeded from the given insets, for building changed insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
    public static final WindowInsets.Builder newBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
