/*
 * Draws a white ring around a red centre, which is a circle when off and a rounded square when on,
 * all sized from the smaller half-dimension of the view. Each click flips the state, redraws and
 * then calls the listener. Callers can only force it back to off.
 */
package co.torvalix.china.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round record button: a tap calls the listener and toggles between "off" (a round dot) and
 * "on" (a rounded square, recording); setofff() puts it back to off.
 */
public class RecordButton extends View {

    public interface OnclickListener {
        void Onclick();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnclickListener onclickListener;
    private boolean on;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.RED);
        setClickable(true);
        // A later setOnClickListener call would replace this handler and stop the toggling and the
        // callback.
        setOnClickListener(v -> {
            on = !on;
            invalidate();
            if (onclickListener != null) {
                onclickListener.Onclick();
            }
        });
    }

    public void setOnclick(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /** Back to the "off" (not recording) look. */
    public void setofff() {
        on = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // r is the largest radius that fits; for example, 200x120 px gives cx 100, cy 60 and r 60.
        float r = Math.min(cx, cy);
        ringPaint.setStrokeWidth(r / 8f);
        // The ring's centre line sits r/16 inside, which is half of its r/8 stroke, so the
        // stroke's outer edge just touches the view bounds.
        canvas.drawCircle(cx, cy, r - r / 16f, ringPaint);
        if (on) {
            float h = r / 2.5f;
            rect.set(cx - h, cy - h, cx + h, cy + h);
            canvas.drawRoundRect(rect, h / 4f, h / 4f, dotPaint);
        } else {
            canvas.drawCircle(cx, cy, r * 0.7f, dotPaint);
        }
    }
}
