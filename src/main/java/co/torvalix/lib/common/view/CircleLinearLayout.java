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

/**
 * LinearLayout that clips its children to a rounded rectangle inside the padding. A non-zero
 * uniform radius takes precedence over the four per-corner radii.
 */
@StabilityInferred(parameters = 0)
public final class CircleLinearLayout extends LinearLayout {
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

    public CircleLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Without attributes every radius stays 0, so the clip is a plain rectangle.
        if (attributeSet == null) {
            return;
        }
        TypedArray obtainStyledAttributes = context != null ? context.obtainStyledAttributes(attributeSet, R.styleable.CircleLinearLayout) : null;
        float dimension = obtainStyledAttributes.getDimension(R.styleable.CircleLinearLayout_circleRadius, 0.0f);
        this.radius = dimension;
        // A uniform radius makes the per-corner attributes irrelevant, so they are left unread.
        if (dimension != 0.0f) {
            obtainStyledAttributes.recycle();
            return;
        }
        this.radiusTopLeft = obtainStyledAttributes.getDimension(R.styleable.CircleLinearLayout_circleRadiusTopLeft, 0.0f);
        this.radiusTopRight = obtainStyledAttributes.getDimension(R.styleable.CircleLinearLayout_circleRadiusTopRight, 0.0f);
        this.radiusBottomLeft = obtainStyledAttributes.getDimension(R.styleable.CircleLinearLayout_circleRadiusBottomLeft, 0.0f);
        this.radiusBottomRight = obtainStyledAttributes.getDimension(R.styleable.CircleLinearLayout_circleRadiusBottomRight, 0.0f);
        obtainStyledAttributes.recycle();
    }

    /**
     * Arguments are top-left, top-right, bottom-left, bottom-right. They only take effect while
     * radius is 0.
     */
    public final void setCornerRadii(float f, float f2, float f3, float f4) {
        this.radiusTopLeft = f;
        this.radiusTopRight = f2;
        this.radiusBottomLeft = f3;
        this.radiusBottomRight = f4;
        invalidate();
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // The clip bounds exclude padding, so children drawn into the padding are cut off.
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (this.radius == 0.0f) {
            float f = this.radiusTopLeft;
            float f2 = this.radiusTopRight;
            float f3 = this.radiusBottomLeft;
            float f4 = this.radiusBottomRight;
            // Path expects corners in order: top-left, top-right, bottom-right, bottom-left
            path.addRoundRect(rectF, new float[]{f, f, f2, f2, f4, f4, f3, f3}, Path.Direction.CW);
        } else {
            path.addRoundRect(rectF, this.radius, this.radius, Path.Direction.CW);
        }
        if (canvas != null) {
            // The clip must be set before super.dispatchDraw so that every child draws inside the
            // rounded path.
            canvas.clipPath(path, Region.Op.INTERSECT);
        }
        super.dispatchDraw(canvas);
    }
}
