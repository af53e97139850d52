package co.torvalix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

/**
 * TextView whose background is a GradientDrawable built from the color, stroke and radius fields.
 * Only updateBackground rebuilds it, so direct field writes need a call to it.
 */
@StabilityInferred(parameters = 0)
public final class CircleTextView extends AppCompatTextView {
    public int strokeWidth;
    public float radius;
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    public int solidColor;
    public int strokeColor;

    public CircleTextView(Context context, AttributeSet attributeSet) {
        // The platform textViewStyle is the default style, so theme text styling still applies.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public CircleTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        float f = context.getApplicationContext().getResources().getDisplayMetrics().density;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CircleTextView, 0, 0);
        this.solidColor = obtainStyledAttributes.getInteger(R.styleable.CircleTextView_solidColor, 0);
        this.strokeColor = obtainStyledAttributes.getInteger(R.styleable.CircleTextView_strokeColor, 0);
        // Multiplied by density after conversion, then truncated to int; 2px at density 1.5 gives
        // 3px.
        this.strokeWidth = (int) (obtainStyledAttributes.getDimension(R.styleable.CircleTextView_strokeWith, 0.0f) * f);
        float dimension = obtainStyledAttributes.getDimension(R.styleable.CircleTextView_radius, 0.0f);
        this.radius = dimension;
        // Per-corner radii are read only when no uniform radius is set.
        if (dimension == 0.0f) {
            this.radiusTopLeft = obtainStyledAttributes.getDimension(R.styleable.CircleTextView_radiusTopLeft, 0.0f);
            this.radiusTopRight = obtainStyledAttributes.getDimension(R.styleable.CircleTextView_radiusTopRight, 0.0f);
            this.radiusBottomLeft = obtainStyledAttributes.getDimension(R.styleable.CircleTextView_radiusBottomLeft, 0.0f);
            this.radiusBottomRight = obtainStyledAttributes.getDimension(R.styleable.CircleTextView_radiusBottomRight, 0.0f);
        }
        obtainStyledAttributes.recycle();
        updateBackground();
    }

    public final void updateBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(this.solidColor);
        gradientDrawable.setStroke(this.strokeWidth, this.strokeColor);
        float f = this.radius;
        if (f > 0.0f) {
            gradientDrawable.setCornerRadius(f);
        } else if (this.radiusTopLeft > 0.0f || this.radiusTopRight > 0.0f || this.radiusBottomLeft > 0.0f || this.radiusBottomRight > 0.0f) {
            float f2 = this.radiusTopLeft;
            float f3 = this.radiusTopRight;
            float f4 = this.radiusBottomRight;
            float f5 = this.radiusBottomLeft;
            // GradientDrawable takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left.
            gradientDrawable.setCornerRadii(new float[]{f2, f2, f3, f3, f4, f4, f5, f5});
        }
        setBackground(gradientDrawable);
    }

    public final void setSolid(int color) {
        this.solidColor = color;
        updateBackground();
    }
}
