/*
 * Adjusts a view's background only when it is a RoundedDrawable, and maps an integer code to a
 * corner strategy.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ViewBackgroundUtils {
    public static void setCornerRadius(View view, float f) {
        Drawable background = view.getBackground();
        // Any other background, or no background, is left unchanged.
        if (background instanceof RoundedDrawable) {
            ((RoundedDrawable) background).setCornerRadius(f);
        }
    }

    public static void refreshBackground(View view) {
        Drawable background = view.getBackground();
        if (background instanceof RoundedDrawable) {
            applyViewOffset(view, (RoundedDrawable) background);
        }
    }

    public static void applyViewOffset(View view, RoundedDrawable roundedDrawable) {
        // The offset is copied from the view only when the drawable has offset enabled; otherwise
        // nothing happens.
        if (roundedDrawable.isOffsetEnabled()) {
            roundedDrawable.setViewOffset(ViewUtils.getViewOffset(view));
        }
    }

    public static CornerStrategy createStrategy(int i) {
        // 0 gives rounded corners, 1 gives cut corners, and any other value gives the default,
        // which is also rounded.
        if (i == 0) {
            return new RoundedCornerStrategy();
        }
        if (i == 1) {
            return new CutCornerStrategy();
        }
        return createDefaultStrategy();
    }

    public static CornerStrategy createDefaultStrategy() {
        return new RoundedCornerStrategy();
    }

    public static ShapeBase createEmptyStrategy() {
        return new ShapeBase();
    }
}
