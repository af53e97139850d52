/*
 * Draws audio wave data as a row of vertical bars with gaps between them, and lets the user seek
 * by touching or dragging. setWaveData copies the samples and records their range. onDraw scales
 * each bar within that range and colours the bars up to the progress percentage. onTouchEvent
 * turns the touch x position into a percentage, stores it, reports it to the listener and redraws.
 * Both setProgress and touch input clamp progress to 0..100.
 */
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

@StabilityInferred(parameters = 0)
public final class InteractiveAudioProgressView extends AppCompatTextView {
    /**
     * These hold the range of the current samples. onDraw draws nothing when max minus min is not
     * positive, which includes empty data.
     */
    public int maxValue;
    public int minValue;
    public Paint paint;
    public float progress;
    public ProgressListener progressListener;
    /**
     * The gap between neighbouring bars, in pixels. The attribute default is 0.5.
     */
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

    public InteractiveAudioProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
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
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AudioProgressView, 0, 0);
        this.progressColor = typedArray.getInteger(R.styleable.AudioProgressView_progressColor, this.progressColor);
        this.progressedColor = typedArray.getInteger(R.styleable.AudioProgressView_progressedColor, this.progressedColor);
        this.progressSplit = typedArray.getDimension(R.styleable.AudioProgressView_progressSplit, 0.5f);
        typedArray.recycle();
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.maxValue - this.minValue <= 0) {
            return;
        }
        int size = this.waveData.size();
        // The gaps are subtracted first, so the bars share only the remaining width. For example,
        // 100 px with 10 samples and a split of 0.5 leaves 95 px, which gives 9.5 px per bar.
        float width = ((getWidth() - getPaddingStart()) - getPaddingEnd()) - (this.progressSplit * size);
        float height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        float barWidth = width / size;
        float onePercentHeight = (0 + height) / 100;
        float offset = 0.0f;
        int playedIndex = 0;
        for (int index = 0; index < size; index++) {
            float barLeft = getPaddingStart() + (index * barWidth) + offset;
            if (index != 0) {
                barLeft += this.progressSplit * index;
            }
            int sample = this.waveData.get(index).intValue();
            int min = this.minValue;
            // Bar height as a percentage (5..95) of the available height, scaled from min..max
            float barPercent = ((sample - min) * 90) / (this.maxValue - min);
            int nextIndex = index + 1;
            // The percentage of the track reached at this bar's right edge, also truncated. With 4
            // samples the edges fall at 25, 50, 75 and 100.
            float endPercent = (nextIndex * 100) / size;
            // playedIndex ends up as the last bar whose end lies within progress, and the marker
            // below is placed on that bar.
            if (endPercent <= this.progress) {
                playedIndex = index;
            }
            float minPercent = 5;
            // Centres the bar vertically within the padded height. For example, a bar of 50
            // percent in 200 px is 100 px tall and starts 50 px below the top padding.
            float barTop = (((height - ((barPercent + minPercent) * onePercentHeight)) / 2) + getPaddingTop()) - 0.0f;
            // The progress > 0 check matters when there are more than 100 samples. In that case
            // the first bars' end percentage truncates to 0 and would otherwise count as played at
            // progress 0.
            this.paint.setColor(this.progress > 0 && endPercent <= this.progress ? this.progressedColor : this.progressColor);
            float barRight = barLeft + barWidth;
            float barBottom = ((minPercent + barPercent) * onePercentHeight) + barTop;
            canvas.drawRect(barLeft, barTop, barRight, barBottom, this.paint);
            offset = 0.0f;
        }
        // Full-height marker at the current progress position
        float markerLeft = getPaddingStart() + (barWidth * playedIndex) + (playedIndex != 0 ? this.progressSplit * playedIndex : 0.0f);
        this.paint.setColor(this.progressedColor);
        float markerTop = getPaddingTop() - 0.0f;
        float markerRight = markerLeft + barWidth;
        float markerBottom = getPaddingTop() + height;
        canvas.drawRect(markerLeft, markerTop, markerRight, markerBottom, this.paint);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Up and cancel go to default handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        // The x position is measured against the full view width and then clamped, so drags past
        // either edge give 0 or 100.
        float position = (event.getX() / getWidth()) * 100;
        float clamp = position < 0.0f ? 0.0f : position > 100.0f ? 100.0f : position;
        this.progress = clamp;
        ProgressListener listener = this.progressListener;
        if (listener != null) {
            listener.onProgress(clamp);
        }
        invalidate();
        // Returning true on the down event keeps the following move events coming to this view.
        return true;
    }

    public final void setOnProgressChangeListener(ProgressListener listener) {
        this.progressListener = listener;
    }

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
        List<Integer> newData;
        ArrayList<Integer> data = this.waveData;
        data.clear();
        // A null argument leaves the data empty.
        if (waveData == null || (newData = waveData) == null) {
            newData = new ArrayList<>();
        }
        data.addAll(newData);
        // Both bounds start at 0, so minValue never rises above 0 and maxValue never drops below
        // it. For samples between 10 and 80, for example, the scale runs from 0 to 80.
        this.maxValue = 0;
        this.minValue = 0;
        for (Integer value : this.waveData) {
            this.maxValue = Math.max(this.maxValue, value);
            this.minValue = Math.min(this.minValue, value);
        }
    }
}
