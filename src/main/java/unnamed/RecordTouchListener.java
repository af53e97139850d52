package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press-and-hold touch listener of the record buttons: onPress when the finger goes down,
 * onRelease when it lifts or the gesture is cancelled. reset() drops the current press, so its
 * release is not reported (used when a press is refused).
 */
public abstract class RecordTouchListener implements View.OnTouchListener {
    private boolean pressed;

    public abstract void onPress();

    public abstract void onRelease();

    public final void reset() {
        this.pressed = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                onPress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.pressed) {
                    this.pressed = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }
}
