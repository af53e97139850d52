package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, not served): draws the current item and
 * its neighbours; a tap on the upper or lower half moves one item up or down and tells the listener.
 */
public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= adapter.getItemsCount()) currentItem = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Moves by delta items (wrapping when cyclic) and tells the listener. */
    private void move(int delta) {
        int n = count();
        if (n == 0) return;
        int next = currentItem + delta;
        if (cyclic) next = ((next % n) + n) % n;
        else next = Math.max(0, Math.min(n - 1, next));
        if (next == currentItem) return;
        currentItem = next;
        invalidate();
        if (listener != null) listener.onItemSelected(currentItem);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The library's WheelView scrolls with drag and fling gestures; this stub reacts only when
        // a finger lifts, moving a single item toward the tapped half.
        if (event.getAction() == MotionEvent.ACTION_UP) move(event.getY() < getHeight() / 2f ? -1 : 1);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int line = (int) (paint.getTextSize() * lineSpacingMultiplier);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(line * 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float line = paint.getTextSize() * lineSpacingMultiplier;
        float mid = getHeight() / 2f;
        for (int d = -2; d <= 2; d++) {
            int i = currentItem + d;
            if (cyclic) i = ((i % n) + n) % n;
            else if (i < 0 || i >= n) continue;
            paint.setColor(d == 0 ? textColorCenter : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f, mid + d * line + paint.getTextSize() / 3, paint);
        }
    }
}
