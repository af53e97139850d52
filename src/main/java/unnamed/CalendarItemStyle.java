/*
 * Builds the look of a calendar item from a style resource and paints it onto a TextView as its
 * background. create reads the insets, colors, stroke width and shape from the style's attributes
 * and passes them to the constructor, which checks the insets. apply then stacks the drawables: a
 * shaped fill-and-stroke drawable inside a ripple tinted from the text color, wrapped in an inset.
 * Instances are immutable after construction, so one style can be applied to many items.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

/**
 * parses and holds the style attributes
 */
public final class CalendarItemStyle {

    /**
     * Each side is checked to be non-negative in the constructor. The values become the
     * InsetDrawable margins, and top and bottom are also exposed through the getters.
     */
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceSpec shapeAppearanceModel;

    /**
     * A negative inset on any side throws IllegalArgumentException before any field is set. The
     * colors are not checked here, but apply calls withAlpha on textColor, so a null textColor
     * fails only when the style is applied.
     */
    public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceSpec shapeAppearanceModel, Rect insets) {
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        // A style id of 0 is rejected up front, before any attributes are read from the context.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

        TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // An inset attribute missing from the style falls back to 0, so an unstyled side has no
        // inset.
        Rect insets = new Rect(
                styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0)
        );

        ColorStateList fillColor = DimensionResolver.getColorStateList(context, styledAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = DimensionResolver.getColorStateList(context, styledAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = DimensionResolver.getColorStateList(context, styledAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth = styledAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The shape is built from two resource ids, the appearance and its overlay; either may be
        // 0 when the attribute is absent.
        ShapeAppearanceSpec shapeAppearanceModel = ShapeAppearanceSpec
                .builder(context, styledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), styledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
                .build();
        // Recycling must come after the last read from styledAttributes, because the array cannot
        // be read once it is recycled.
        styledAttributes.recycle();

        return new CalendarItemStyle(fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
    }

    public void apply(TextView calendarItem, ColorStateList newFillColor) {
        // Both drawables share one shape model. The second is passed to the ripple as its mask, so
        // the ripple stays inside the shape.
        RoundedDrawable originalDrawable = new RoundedDrawable();
        RoundedDrawable shadowDrawable = new RoundedDrawable();
        originalDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
        shadowDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);

        // A null override falls back to the style's own fill color; the one-argument apply relies
        // on this.
        originalDrawable.setFillColor(newFillColor == null ? this.fillColor : newFillColor);
        originalDrawable.setStroke(this.strokeWidth, this.strokeColor);

        calendarItem.setTextColor(this.textColor);
        // An alpha of 30 out of 255 gives a faint ripple, about 12% opaque, in the text color.
        RippleDrawable ripldDrawable = new RippleDrawable(this.textColor.withAlpha(30), originalDrawable, shadowDrawable);

        // The inset shrinks the whole background, ripple included, inside the view's bounds.
        InsetDrawable borderDrawable = new InsetDrawable(ripldDrawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
        ViewCompat.setBackground(calendarItem, borderDrawable);
    }

    public int getBottomInset() {
        return this.insets.bottom;
    }

    public int getTopInset() {
        return this.insets.top;
    }

    /**
     * Applies the style with its own fill color by passing a null override.
     */
    public void apply(TextView calendarItem) {
        apply(calendarItem, null);
    }

}
