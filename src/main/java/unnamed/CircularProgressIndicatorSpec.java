/*
 * Reads the circular progress indicator's size, inset and direction from XML attributes and the
 * theme style, falling back to the medium size and inset dimensions. The shorter constructors
 * supply the default style attribute and then the default style resource. The super constructor
 * runs first and sets trackThickness, which the size calculation here depends on.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CircularProgressIndicatorSpec extends ProgressIndicatorSpec {
    public int indicatorDirection;
    public int indicatorInset;
    public int indicatorSize;

    public CircularProgressIndicatorSpec(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.circularProgressIndicatorStyle);
    }

    public CircularProgressIndicatorSpec(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, CircularProgressIndicator.p);
    }

    public CircularProgressIndicatorSpec(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_circular_size_medium);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_circular_inset_medium);
        TypedArray typedArray = StyledAttributes.obtain(context, attributeSet, R.styleable.CircularProgressIndicator, i, i2);
        // The size is at least twice the track thickness. For example, a 4px track with a declared
        // 6px size gives max(6, 8) = 8px.
        this.indicatorSize = Math.max(DimensionResolver.getDimensionPixelSize(context, typedArray, R.styleable.CircularProgressIndicator_indicatorSize, dimensionPixelSize), this.trackThickness * 2);
        this.indicatorInset = DimensionResolver.getDimensionPixelSize(context, typedArray, R.styleable.CircularProgressIndicator_indicatorInset, dimensionPixelSize2);
        // Direction is 0 when the attribute is absent.
        this.indicatorDirection = typedArray.getInt(R.styleable.CircularProgressIndicator_indicatorDirectionCircular, 0);
        // The typed array is recycled only after every attribute has been read, as TypedArray
        // requires.
        typedArray.recycle();
        updateState();
    }

    @Override
    public void updateState() {
    }
}
