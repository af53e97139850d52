package co.torvalix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Waveform seek bar with one vertical bar per waveData sample. Bars up to progress percent use
 * progressedColor, and a full-height marker sits on the last reached bar. Touch sets progress in
 * 0..100.
 */
@StabilityInferred(parameters = 0)
public final class InteractiveAudioProgressView extends AppCompatTextView {
    public int maxValue;
    public int minValue;
    public Paint paint;
    public float progress;
    public ProgressListener progressListener;
    public float progressSplit;
    public ArrayList<Integer> waveData;
    public int progressColor = 0xFFDEDEDE;
    public int progressedColor = 0xFF591B85;

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public InteractiveAudioProgressView(Context context) {
        this(context, null, 0);
    }

    public InteractiveAudioProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InteractiveAudioProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.progressSplit = 0.5f;
        this.waveData = new ArrayList<>();
        initPaint(attributeSet);
    }

    public final void initPaint(AttributeSet attrs) {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.CENTER);
        if (attrs == null) {
            return;
        }
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AudioProgressView, 0, 0);
        this.progressColor = obtainStyledAttributes.getInteger(R.styleable.AudioProgressView_progressColor, this.progressColor);
        this.progressedColor = obtainStyledAttributes.getInteger(R.styleable.AudioProgressView_progressedColor, this.progressedColor);
        // The gap between bars, in pixels. It is read as a dimension, but the 0.5 default is used
        // unconverted.
        this.progressSplit = obtainStyledAttributes.getDimension(R.styleable.AudioProgressView_progressSplit, 0.5f);
        obtainStyledAttributes.recycle();
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when there is no data or all samples are equal, which also guards the
        // division by (max - min) below.
        if (this.maxValue - this.minValue <= 0) {
            return;
        }
        int size = this.waveData.size();
        // One gap per bar is subtracted before dividing: 300px content, 10 bars and split 0.5 give
        // (300 - 5) / 10 = 29.5px per bar.
        float width = ((getWidth() - getPaddingStart()) - getPaddingEnd()) - (this.progressSplit * size);
        float height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        float f = width / size;
        // One percent of the content height.
        float f2 = (0 + height) / 100;
        float f3 = 0.0f;
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            float paddingStart = getPaddingStart() + (i2 * f) + f3;
            if (i2 != 0) {
                paddingStart += this.progressSplit * i2;
            }
            int intValue = this.waveData.get(i2).intValue();
            int i3 = this.minValue;
            // Bar height as a percentage (5..95) of the available height, scaled from min..max
            float f4 = ((intValue - i3) * 90) / (this.maxValue - i3);
            int i4 = i2 + 1;
            // A bar counts as played once the percentage at its right edge is at most progress.
            // With 4 bars, bar 1 ends at 50 (integer division).
            float f5 = (i4 * 100) / size;
            if (f5 <= this.progress) {
                i = i2;
            }
            float f6 = 5;
            // Centers the bar vertically; the added 5 keeps the smallest sample visible as a 5%
            // sliver.
            float paddingTop = (((height - ((f4 + f6) * f2)) / 2) + getPaddingTop()) - 0.0f;
            this.paint.setColor(this.progress > 0 && f5 <= this.progress ? this.progressedColor : this.progressColor);
            float f7 = paddingStart + f;
            float f8 = ((f6 + f4) * f2) + paddingTop;
            canvas.drawRect(paddingStart, paddingTop, f7, f8, this.paint);
            f3 = 0.0f;
        }
        // Full-height marker at the current progress position
        float paddingStart2 = getPaddingStart() + (f * i) + (i != 0 ? this.progressSplit * i : 0.0f);
        this.paint.setColor(this.progressedColor);
        float paddingTop2 = getPaddingTop() - 0.0f;
        float f9 = paddingStart2 + f;
        float paddingTop3 = getPaddingTop() + height;
        canvas.drawRect(paddingStart2, paddingTop2, f9, paddingTop3, this.paint);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Up and cancel go to default handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        // Maps x over the full width, padding included, to a percent: x 150 on a 300px view is 50.
        float position = (event.getX() / getWidth()) * 100;
        float clamp = position < 0.0f ? 0.0f : position > 100.0f ? 100.0f : position;
        this.progress = clamp;
        // The listener fires on every down and move with the clamped value.
        ProgressListener progressListener2 = this.progressListener;
        if (progressListener2 != null) {
            progressListener2.onProgress(clamp);
        }
        invalidate();
        return true;
    }

    public final void setOnProgressChangeListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Setting progress here does not notify the listener.
     */
    public final void setProgress(float value) {
        this.progress = value < 0.0f ? 0.0f : value > 100.0f ? 100.0f : value;
        invalidate();
    }

    public final void setProgressColor(int value) {
        this.progressColor = value;
        invalidate();
    }

    public final void setProgressSplit(float split) {
        this.progressSplit = split;
        invalidate();
    }

    public final void setProgressedColor(int value) {
        this.progressedColor = value;
        invalidate();
    }

    public final void setWaveData(ArrayList<Integer> waveData) {
        List<Integer> arrayList;
        ArrayList<Integer> arrayList2 = this.waveData;
        arrayList2.clear();
        // Null clears the data.
        if (waveData == null || (arrayList = waveData) == null) {
            arrayList = new ArrayList<>();
        }
        arrayList2.addAll(arrayList);
        // Both start at 0, so min never exceeds 0 and max never drops below 0; all-positive
        // samples scale from 0.
        this.maxValue = 0;
        this.minValue = 0;
        for (Integer value : this.waveData) {
            int i = this.maxValue;
            this.maxValue = Math.max(i, value);
            this.minValue = Math.min(this.minValue, value);
        }
    }
}
