/*
 * A LinearLayout that keeps a RoundDelegate for corner rounding, built from the same attrs that
 * the constructor receives. The class is not final, so subclasses inherit the hooks. onLayout sets
 * the radius to half the height in circle mode and resets it otherwise. onMeasure squares the view
 * to its larger side in square mode, but only once a previous layout has given it a nonzero width
 * and height.
 */
package co.torvalix.lib.common.v2.view.round;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.RoundDelegate;

@StabilityInferred(parameters = 0)
public class RoundLinearLayout extends LinearLayout {
    public final RoundDelegate delegate;

    // Kotlin default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr
    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate = new RoundDelegate(this, context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        // Flag 4 keeps the given attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RoundLinearLayout(Context context) {
        // Flag 6 makes attrs null and defStyleAttr 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final RoundDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.delegate.isCircle()) {
            // The radius follows the current height on every layout pass, so a taller view gets a
            // larger radius; a height of 30 gives 15.
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Either size being 0 means the view has not been laid out yet, so the parent's specs
        // apply unchanged.
        if (!this.delegate.isSquare() || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The square uses the larger side, e.g. 64 by 200 becomes 200 by 200; EXACTLY makes the
        // parent's limits irrelevant.
        int newSize = Math.max(getWidth(), getHeight());
        int measureSpec = View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }
}
