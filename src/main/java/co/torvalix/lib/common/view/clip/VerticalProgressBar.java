/*
 * Draws a full-width bar whose height is progress / max of the view height, centered vertically so
 * it grows outward from the middle. setProgress stores the value and redraws, while setMax only
 * stores its value.
 */
package co.torvalix.lib.common.view.clip;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;


@StabilityInferred(parameters = 0)
public final class VerticalProgressBar extends View {
    public VerticalProgressBar(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so attrs and defStyleAttr both take their defaults of null and
        // 0.
        this(context, null, 0, 6, null);
    }

    public VerticalProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Uses the default value for each argument whose bit is set in mask
    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public VerticalProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint();
        // The bar colour comes from the color_main resource, with no theme applied.
        paint.setColor(this.getResources().getColor(R.color.color_main, null));
        this.paint = paint;
    }

    public int max = 100;
    public final Paint paint;
    public int progress;

    public void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float height = (float)this.getHeight();
        float width = (float)this.getWidth();
        // For example, height 200, progress 25 and max 100 give a 50-pixel bar from y 75 to 125.
        float barHeight = (float)this.progress * height / (float)this.max;
        canvas.drawRect(0.0F, (height - barHeight) / 2.0F, width, (height - barHeight) / 2.0F + barHeight, this.paint);
    }

    /**
     * 设置最大值
     * @param max
     */
    public final void setMax(int max) {
        // Does not invalidate, so a new max shows at the next redraw, such as the one setProgress
        // triggers.
        this.max = max;
    }
    /**
     * 设置当前进度
     */
    public final void setProgress(int progress) {
        // Stored as given, with no clamping to the range 0..max.
        this.progress = progress;
        this.invalidate();
    }

}
