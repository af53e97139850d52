/*
 * A TorvalixTextView subclass that keeps a RoundDelegate built from the constructor's attrs, so
 * text can sit on a rounded or circular shape. The class is not final. After each layout, circle
 * mode sets the radius to half the height and other modes reset it. In square mode, once width and
 * height are nonzero, measurement is forced to an exact square of the larger side.
 */
package co.torvalix.lib.common.v2.view.round;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.view.TorvalixTextView;

import unnamed.RoundDelegate;

@StabilityInferred(parameters = 0)
public class RoundTextView extends TorvalixTextView {
    public final RoundDelegate delegate;

    // Kotlin default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr
    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate = new RoundDelegate(this, context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Flag 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RoundTextView(Context context) {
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
            // A text height of 36 gives a radius of 18, which rounds both short ends fully.
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout, the sizes are 0 and the text is measured normally against the
        // parent's specs.
        if (!this.delegate.isSquare() || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The larger side wins, e.g. 150 by 40 becomes 150 by 150; the text is then measured
        // inside that exact square.
        int newSize = Math.max(getWidth(), getHeight());
        int measureSpec = View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }
}
