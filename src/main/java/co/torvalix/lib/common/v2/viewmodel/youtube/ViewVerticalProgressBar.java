/*
 * Draws one filled bar whose height tracks progress out of max. The bar is centred vertically and
 * spans a width set by the caller rather than one the parent chooses. setTotalWidth feeds
 * onMeasure, which forces that width, and setProgress feeds onDraw, which scales the bar height.
 * The paint colour is read once from a colour resource at construction.
 */
package co.torvalix.lib.common.v2.viewmodel.youtube;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

@StabilityInferred(parameters = 0)
public final class ViewVerticalProgressBar extends View {
    /**
     * Defaults to 100 in the constructor. onDraw divides by it, so it is the full-scale value that
     * progress is measured against.
     */
    public int max;
    public final Paint paint;
    public int progress;
    public final float barInset;
    public final float getTotalWidth() {
        return this.totalWidth;
    }
    public final void setTotalWidth(float totalWidth) {
        this.totalWidth = totalWidth;
        requestLayout();
    }
    public float totalWidth;

    public ViewVerticalProgressBar(Context context) {
        this(context, null, 0);
    }

    public ViewVerticalProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ViewVerticalProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.max = 100;
        // A 0.2 dp inset converted to pixels. It is trimmed from both the left and right edges of
        // the bar.
        this.barInset = context.getResources().getDisplayMetrics().density * 0.2f;
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_main, null));
        this.paint = paint;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        super.onDraw(canvas);
        float height = getHeight();
        float width = this.totalWidth;
        float inset = this.barInset;
        // Bar height proportional to progress, vertically centered
        float barHeight = (height * this.progress) / this.max;
        canvas.drawRect(inset, (height - barHeight) / 2, width - inset, ((height - barHeight) / 2) + barHeight, this.paint);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY, so the width is always totalWidth and the parent's
        // width spec is ignored. This is why setTotalWidth requests a layout.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) this.totalWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public final void setProgress(int value) {
        this.progress = value;
        invalidate();
    }

    /**
     * Only stores the value. The bar picks it up on the next redraw, such as the one setProgress
     * triggers through invalidate.
     */
    public final void setMax(int m) {
        this.max = m;
    }
}
