/*
 * A RelativeLayout that keeps a RoundDelegate for corner rounding. onLayout sets the delegate's
 * radius to half the height in circle mode and resets it otherwise. onMeasure always measures with
 * the parent's specs first. In square mode, when the view already has a nonzero size, it then
 * measures again with an exact square spec of the larger side.
 */
package co.torvalix.lib.common.v2.view.round;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.RoundDelegate;

@StabilityInferred(parameters = 0)
public final class RoundRelativeLayout extends RelativeLayout {
    public final RoundDelegate delegate;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate = new RoundDelegate(this, context, attrs);
    }

    // Kotlin default-argument constructor: bit 2 defaults attrs
    public RoundRelativeLayout(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With bit 2 set, attrs becomes null.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public final RoundDelegate getDelegate() {
        return this.delegate;
    }

    public RoundRelativeLayout(Context context) {
        // Flag 2 makes attrs null.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.delegate.isCircle()) {
            // Integer division halves the height, e.g. 50 gives a radius of 25.
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This measure runs in every case; each branch below then measures again, with the same
        // specs or with the square spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.delegate.isSquare() || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // For example, 90 by 60 gives 90, so the second measure is EXACTLY 90 in both directions.
        int newSize = Math.max(getWidth(), getHeight());
        int measureSpec = View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }
}
