/*
 * TextView subclass that draws integer samples as a row of vertically centred bars and colours the
 * bars covered by a 0–100 progress. setWaveData copies the samples and derives min and max, and
 * onDraw scales each bar between them. The colour and gap setters, and setProgress, each trigger a
 * redraw. Colours and the gap can also come from XML attributes, which are read once at
 * construction.
 */
package co.torvalix.lib.common.media.audio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class AudioProgressView extends AppCompatTextView {

    /**
     * Largest sample, but never below 0, because setWaveData starts the scan at 0.
     */
    public int maxValue;

    /**
     * Smallest sample, but never above 0. Together with maxValue, a span of 0 (no data, or all
     * zeros) makes onDraw draw nothing.
     */
    public int minValue;

    /**
     * Percent of the bars shown in progressedColor; setProgress keeps it in 0..100.
     */
    public int progress;
    public int progressColor = 0xFFDEDEDE;
    public int progressedColor = 0xFF591B85;
    /**
     * Horizontal gap between bars. One gap per bar is taken from the usable width.
     */
    public float progressSplit = 0.5f;
    public ArrayList waveData = new ArrayList();
    /**
     * Created in initAttributes, which every constructor reaches.
     */
    public Paint paint;

    public AudioProgressView(Context context) {
        // With null attributes, the default colours and the 0.5 gap stay in place.
        this(context, null, 0);
    }

    /**
     * Sets up one paint: filled, anti-aliased and centre-aligned. It is shared by all bars, and
     * only its colour changes per bar.
     */
    public final void initAttributes(AttributeSet attributeSet) {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        Paint antiAliasPaint = this.paint;
        Paint alignPaint = null;
        if (antiAliasPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            antiAliasPaint = null;
        }
        antiAliasPaint.setAntiAlias(true);
        Paint currentPaint = this.paint;
        if (currentPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
        } else {
            alignPaint = currentPaint;
        }
        alignPaint.setTextAlign(Paint.Align.CENTER);
        // Without XML attributes, the field defaults are kept.
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.AudioProgressView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.theme.obtainStyl….AudioProgressView, 0, 0)");
        // Each colour falls back to its current field value when the attribute is absent.
        this.progressColor = typedArray.getInteger(R.styleable.AudioProgressView_progressColor, this.progressColor);
        this.progressedColor = typedArray.getInteger(R.styleable.AudioProgressView_progressedColor, this.progressedColor);
        // Read as a dimension, so XML values are converted to pixels. The fallback is the literal
        // 0.5, not the current field.
        this.progressSplit = typedArray.getDimension(R.styleable.AudioProgressView_progressSplit, 0.5f);
        // A TypedArray must be recycled once read.
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Covers empty data too, so size is never 0 below when this passes.
        if (this.maxValue - this.minValue <= 0) {
            return;
        }
        int size = this.waveData.size();
        // Example: view width 200 with no padding, 4 bars and a gap of 0.5 gives 198. Each bar is
        // then 49.5 wide, and bar i starts at i*50.
        float width = ((getWidth() - getPaddingStart()) - getPaddingEnd()) - (size * this.progressSplit);
        float contentHeight = ((getHeight() - getPaddingTop()) - getPaddingBottom()) + 0.0f;
        float barWidth = width / size;
        float heightUnit = contentHeight / 100;
        int i = 0;
        while (i < size) {
            float left = getPaddingStart() + (i * barWidth) + 0.0f;
            if (i != 0) {
                left += i * this.progressSplit;
            }
            // The height ratio uses integer division. With min 0 and max 200, a sample of 100
            // gives 100*90/200 = 45, plus 5, so 50 percent of the content height.
            int sample = ((Number) this.waveData.get(i)).intValue();
            int min = this.minValue;
            // Bar height scaled to 5..95 percent of the content height
            float barHeight = (((((sample - min) * 90) / (this.maxValue - min)) + 5) * heightUnit);
            // Centres the bar vertically, so it grows equally up and down from the middle.
            float top = getPaddingTop() + ((contentHeight - barHeight) / 2);
            // i is advanced first, so bar k gets (k+1)*100/size. With 4 bars that is 25, 50, 75,
            // 100, and progress 50 colours two bars. With more than 100 bars the first ones get 0,
            // but progress 0 colours no bar.
            i++;
            int percent = (i * 100) / size;
            Paint paint = this.paint;
            if (paint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                paint = null;
            }
            paint.setColor(this.progress > 0 && percent <= this.progress ? this.progressedColor : this.progressColor);
            float right = left + barWidth;
            float bottom = top + barHeight;
            Paint rectPaint = this.paint;
            if (rectPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                rectPaint = null;
            }
            canvas.drawRect(left, top, right, bottom, rectPaint);
        }
    }

    /**
     * Examples: 150 becomes 100 and -3 becomes 0, then the view redraws.
     */
    public final void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }

    public final void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public final void setProgressSplit(float progressSplit) {
        this.progressSplit = progressSplit;
        invalidate();
    }

    public final void setProgressedColor(int progressedColor) {
        this.progressedColor = progressedColor;
        invalidate();
    }

    /**
     * Null counts as an empty list, and the samples are copied into waveData. Unlike the other
     * setters, this one does not invalidate, so the bars change on the next draw. Example: samples
     * 20 and 80 give min 0 and max 80, so the bars are 27 and 95 percent tall.
     */
    public final void setWaveData(ArrayList<Integer> arrayList) {
        ArrayList source;
        this.waveData.clear();
        ArrayList target = this.waveData;
        if (arrayList == null) {
            source = new ArrayList();
        } else {
            source = arrayList;
        }
        target.addAll(source);
        this.maxValue = 0;
        this.minValue = 0;
        for (Integer num : (ArrayList<Integer>) this.waveData) {
            Intrinsics.checkNotNullExpressionValue(num, "item");
            this.maxValue = Math.max(this.maxValue, num);
            this.minValue = Math.min(this.minValue, num);
        }
    }

    /**
     * Runs the superclass constructor first, so getContext() is available when initAttributes
     * reads the theme.
     */
    public AudioProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initAttributes(attributeSet);
    }

    public AudioProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
