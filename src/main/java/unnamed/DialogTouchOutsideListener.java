/*
 * Turns touches that land outside the dialog's content area into events the dialog handles as
 * outside touches. The constructor stores the rect's left and top as offsets, and onTouch adds
 * them to the content view's position to get the hit area.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * forwards touches outside the dialog content to the dialog as outside touch events
 */
public class DialogTouchOutsideListener implements android.view.View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    /**
     * Scaled window touch slop from the dialog's context. Below P it pushes synthetic events just
     * past that margin.
     */
    public final int touchSlop;

    public DialogTouchOutsideListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The view passed in must contain a view with android.R.id.content, otherwise
        // dialogContent is null and the next line throws.
        View dialogContent = view.findViewById(android.R.id.content);
        int rectLeft = dialogContent.getLeft() + left;
        int rectRight = dialogContent.getWidth() + rectLeft;
        int rectTop = dialogContent.getTop() + top;
        int rectBottom = dialogContent.getHeight() + rectTop;

        // Touches inside the hit area return false, so they go on to normal handling.
        if (new RectF(rectLeft, rectTop, rectRight, rectBottom).contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            // A release outside becomes ACTION_OUTSIDE on the copy, leaving the original event
            // untouched.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Below P the copy is rewritten as ACTION_DOWN at a point one pixel past the slop
            // margin. With a slop of 24 that point is (-25, -25), so the dialog's own
            // out-of-bounds check treats it as outside.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                int left = -touchSlop - 1;
                int top = -touchSlop - 1;
                cancelEvent.setLocation(left, top);
            }
            view.performClick();
            return dialog.onTouchEvent(cancelEvent);
        }
    }
}
