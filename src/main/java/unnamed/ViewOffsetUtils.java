/*
 * Maps a descendant's bounds into an ancestor's coordinates by building a matrix while walking up
 * the parent chain. Each step takes in scroll offsets, view positions and any view transforms. The
 * matrix and RectF are cached per thread and reused on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * a helper for getting descendant Rect relative to an ancestor
 */
public abstract class ViewOffsetUtils {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        mapRectToAncestor(parent, descendant, out);
    }

    /**
     * The method recurses to the top first, then pre-applies the parent's negative scroll, the
     * view's offset and its own transform. Applying them in that order maps points from the view's
     * coordinates into the ancestor's. The walk stops at the ancestor or at the first parent that
     * is not a View.
     */
    public static void concatMatrixToAncestor(ViewParent ancestor, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != ancestor) {
            View parentView = (View) parent;
            concatMatrixToAncestor(ancestor, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());

        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToAncestor(ViewGroup ancestor, View descendant, Rect rect) {
        // The cached matrix is reset before reuse, so transforms left from the previous call on
        // this thread do not pile up.
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        concatMatrixToAncestor(ancestor, descendant, matrix);

        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }

        // The input rect is read before being overwritten with the result, so the same Rect serves
        // as input and output.
        rectF.set(rect);
        matrix.mapRect(rectF);

        // Adding 0.5 and then truncating rounds non-negative edges to the nearest pixel. For
        // example, 10.6 becomes 11 and 10.4 becomes 10.
        rect.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f)
        );
    }

}
