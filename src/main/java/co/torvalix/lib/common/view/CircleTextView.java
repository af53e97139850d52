/*
 * Gives a text view a background made of a fill colour, a stroke, and either one uniform corner
 * radius or four per-corner radii. The constructor reads these from the theme's styled attributes
 * and builds the background once. setSolid changes the fill colour and rebuilds the background.
 * Each rebuild creates a fresh GradientDrawable from the current field values.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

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
        // Passes the platform text view style as the default style, the same way a plain TextView
        // does.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public CircleTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CircleTextView, 0, 0);
        this.solidColor = typedArray.getInteger(R.styleable.CircleTextView_solidColor, 0);
        this.strokeColor = typedArray.getInteger(R.styleable.CircleTextView_strokeColor, 0);
        // The stroke width is truncated to whole pixels because GradientDrawable.setStroke takes
        // an int.
        this.strokeWidth = (int) (typedArray.getDimension(R.styleable.CircleTextView_strokeWith, 0.0f) * density);
        float uniformRadius = typedArray.getDimension(R.styleable.CircleTextView_radius, 0.0f);
        this.radius = uniformRadius;
        // The per-corner radii are read only when no uniform radius is set; otherwise they stay 0.
        if (uniformRadius == 0.0f) {
            this.radiusTopLeft = typedArray.getDimension(R.styleable.CircleTextView_radiusTopLeft, 0.0f);
            this.radiusTopRight = typedArray.getDimension(R.styleable.CircleTextView_radiusTopRight, 0.0f);
            this.radiusBottomLeft = typedArray.getDimension(R.styleable.CircleTextView_radiusBottomLeft, 0.0f);
            this.radiusBottomRight = typedArray.getDimension(R.styleable.CircleTextView_radiusBottomRight, 0.0f);
        }
        typedArray.recycle();
        updateBackground();
    }

    public final void updateBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(this.solidColor);
        gradientDrawable.setStroke(this.strokeWidth, this.strokeColor);
        float radius = this.radius;
        // A positive uniform radius wins. Otherwise the per-corner radii are used if any of them
        // is positive. With none positive, the corners stay square.
        if (radius > 0.0f) {
            gradientDrawable.setCornerRadius(radius);
        } else if (this.radiusTopLeft > 0.0f || this.radiusTopRight > 0.0f || this.radiusBottomLeft > 0.0f || this.radiusBottomRight > 0.0f) {
            float topLeft = this.radiusTopLeft;
            float topRight = this.radiusTopRight;
            float bottomRight = this.radiusBottomRight;
            float bottomLeft = this.radiusBottomLeft;
            // GradientDrawable takes an x and a y radius for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left, so each value appears twice.
            gradientDrawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        }
        setBackground(gradientDrawable);
    }

    public final void setSolid(int color) {
        this.solidColor = color;
        updateBackground();
    }
}
