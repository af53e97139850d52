/*
 * Draws a circular progress ring behind the text of a text view. It first draws a full background
 * circle, then an arc whose sweep is progress percent of 360 degrees. Colours, stroke width,
 * direction, start angle and starting progress are read once from XML attributes in initPaint.
 * onDraw then reuses one paint for both strokes, switching its colour between them.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

@StabilityInferred(parameters = 0)
public final class CircleProgressBar extends AppCompatTextView {
    public int backgroundColor;
    public int barColor;
    public float barWidth;
    public boolean clockwise;
    public RectF arcBounds = new RectF();
    public int progress;
    public Paint paint;
    public int startAngle;

    public CircleProgressBar(Context context) {
        this(context, null, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Set before initPaint so that views built without attributes still draw clockwise.
        this.clockwise = true;
        initPaint(attributeSet);
    }

    public final void initPaint(AttributeSet attrs) {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.CENTER);
        if (attrs == null) {
            return;
        }
        float density = getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
        this.backgroundColor = typedArray.getInteger(R.styleable.CircleProgressBar_barBackground, 16711422);
        this.barColor = typedArray.getInteger(R.styleable.CircleProgressBar_barColor, 5839749);
        this.clockwise = typedArray.getBoolean(R.styleable.CircleProgressBar_barClockwise, true);
        this.barWidth = typedArray.getDimension(R.styleable.CircleProgressBar_barWidth, 5.0f) * density;
        // Defaults to 90, which in Canvas.drawArc means the arc starts at the bottom of the
        // circle.
        this.startAngle = typedArray.getInteger(R.styleable.CircleProgressBar_barStartAngle, 90);
        this.progress = typedArray.getInteger(R.styleable.CircleProgressBar_barProgress, 0);
        typedArray.recycle();
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is inset by half the stroke width, because a stroke is centred on its path and
        // would otherwise be cut off at the view bounds.
        float inset = this.barWidth / 2.0f;
        float radius = (Math.min(getWidth(), getHeight()) / 2.0f) - inset;
        this.paint.setStrokeWidth(this.barWidth);
        this.paint.setColor(this.backgroundColor);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        canvas.drawCircle(centerX, centerY, radius, this.paint);
        this.paint.setColor(this.barColor);
        this.arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Progress is a percentage, so 25 gives a 90 degree sweep. A negated sweep makes drawArc
        // run counter-clockwise from startAngle.
        float sweepAngle = (this.progress * 360.0f) / 100;
        if (!this.clockwise) {
            sweepAngle = -sweepAngle;
        }
        canvas.drawArc(this.arcBounds, this.startAngle, sweepAngle, false, this.paint);
    }

    /**
     * Clamps the value to 0..100, so 150 is stored as 100 and -5 as 0, then redraws.
     */
    public final void setProgress(int value) {
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }
        this.progress = value;
        invalidate();
    }
}
