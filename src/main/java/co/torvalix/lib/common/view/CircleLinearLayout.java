/*
 * Clips a LinearLayout's children to a rounded rectangle that sits inside its padding. The corner
 * sizes come from XML attributes or from setCornerRadii. dispatchDraw reads them on every draw to
 * build the clip path before the children are drawn. A non-zero uniform radius takes priority, and
 * the four per-corner radii are then ignored.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

@StabilityInferred(parameters = 0)
public final class CircleLinearLayout extends LinearLayout {
    /**
     * Uniform corner radius in pixels. When it is non-zero, dispatchDraw uses it and never reads
     * the four per-corner fields.
     */
    public float radius;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    public float radiusTopLeft;
    public float radiusTopRight;

    public CircleLinearLayout(Context context) {
        this(context, null, 0);
    }

    public CircleLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Built from code with no attributes, every radius stays 0, so the clip is a plain
        // rectangle.
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = context != null ? context.obtainStyledAttributes(attributeSet, R.styleable.CircleLinearLayout) : null;
        float uniformRadius = typedArray.getDimension(R.styleable.CircleLinearLayout_circleRadius, 0.0f);
        this.radius = uniformRadius;
        // When a uniform radius is given, the per-corner attributes are not read at all and those
        // fields stay 0.
        if (uniformRadius != 0.0f) {
            typedArray.recycle();
            return;
        }
        this.radiusTopLeft = typedArray.getDimension(R.styleable.CircleLinearLayout_circleRadiusTopLeft, 0.0f);
        this.radiusTopRight = typedArray.getDimension(R.styleable.CircleLinearLayout_circleRadiusTopRight, 0.0f);
        this.radiusBottomLeft = typedArray.getDimension(R.styleable.CircleLinearLayout_circleRadiusBottomLeft, 0.0f);
        this.radiusBottomRight = typedArray.getDimension(R.styleable.CircleLinearLayout_circleRadiusBottomRight, 0.0f);
        typedArray.recycle();
    }

    /**
     * These values only take effect while radius is 0, because dispatchDraw checks the uniform
     * radius first.
     */
    public final void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.radiusTopLeft = topLeft;
        this.radiusTopRight = topRight;
        this.radiusBottomLeft = bottomLeft;
        this.radiusBottomRight = bottomRight;
        invalidate();
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // The clip area excludes the padding, so anything a child draws inside the padding region
        // is cut off.
        RectF bounds = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (this.radius == 0.0f) {
            float topLeft = this.radiusTopLeft;
            float topRight = this.radiusTopRight;
            float bottomLeft = this.radiusBottomLeft;
            float bottomRight = this.radiusBottomRight;
            // Path expects corners in order: top-left, top-right, bottom-right, bottom-left
            path.addRoundRect(bounds, new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        } else {
            path.addRoundRect(bounds, this.radius, this.radius, Path.Direction.CW);
        }
        if (canvas != null) {
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        // The clip has to be applied before this call so that the children draw into the clipped
        // canvas.
        super.dispatchDraw(canvas);
    }
}
