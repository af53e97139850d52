/*
 * A FrameLayout that hands corner rounding to a RoundDelegate built from its XML attributes. After
 * each layout it sets the radius for circle mode or resets it. In square mode, once an earlier
 * pass has given the view a nonzero size, it measures itself as an exact square of the larger
 * side.
 */
package co.torvalix.lib.common.v2.view.round;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.RoundDelegate;

@StabilityInferred(parameters = 0)
public final class RoundFrameLayout extends FrameLayout {
    public final RoundDelegate delegate;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate = new RoundDelegate(this, context, attrs);
    }

    // Kotlin default-argument constructor: bit 2 defaults attrs
    public RoundFrameLayout(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With bit 2 set, attrs is replaced by null.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final RoundDelegate getDelegate() {
        return this.delegate;
    }

    public RoundFrameLayout(Context context) {
        // Flag 2 makes attrs null; the last argument fills the marker slot.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.delegate.isCircle()) {
            // Integer division: a height of 41 px gives a radius of 20, which makes a pill or
            // circle shape.
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On the first measure getWidth and getHeight are still 0, so the parent's specs are used
        // and squaring only starts from a later pass.
        if (!this.delegate.isSquare() || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // For example, 120 wide by 80 high gives 120, so both specs become EXACTLY 120.
        int newSize = Math.max(getWidth(), getHeight());
        int measureSpec = View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }
}
