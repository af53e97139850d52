/*
 * Draws count grey dots of a fixed size, the selected one darker. Unlike the library, it reads no
 * XML attributes, so count and colours come only from code.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for PageIndicatorView (com.rd, not served): a row of dots, the selected one filled. */
public class PageIndicatorView extends View {
    private int count;
    private int selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelected(int position) {
        this.selected = position;
        invalidate();
    }

    public int getSelection() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int d = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(count * d * 2, widthMeasureSpec), resolveSize(d * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = 8 * getResources().getDisplayMetrics().density;
        float start = (getWidth() - count * d * 2) / 2f + d;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * d * 2, getHeight() / 2f, d / 2, paint);
        }
    }
}
