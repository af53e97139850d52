/*
 * Contract for content that reports its bounds under a matrix and draws with a given alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface BoundedRenderer extends NamedItemListener {
    void updateBounds(RectF bounds, Matrix matrix, boolean applyParents);

    void drawContent(Canvas canvas, Matrix matrix, int alpha);
}
