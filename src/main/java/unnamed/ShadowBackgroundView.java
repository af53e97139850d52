/*
 * Exposes a view's background drawable, its shadow padding on each side, and whether the
 * background was overwritten.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ShadowBackgroundView {
    void setBackgroundDrawable(Drawable background);

    void setShadowPadding(int left, int top, int right, int bottom);

    boolean isBackgroundOverwritten();
}
