/*
 * Feeds each touch event to a pinch detector first and, when no pinch is under way, to a gesture
 * detector. It passes scale factors, double taps and confirmed single taps on to an optional
 * listener. Each callback checks for a null listener, so events that arrive before setListener are
 * dropped.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ZoomTapTouchListener implements View.OnTouchListener {

  public interface ZoomTapListener {

    void onScale(float scale);

    void onDoubleTap(float x, float y);

    void onSingleTap(float x, float y);
  }

  public final GestureDetector gestureDetector;
  public final ScaleGestureDetector scaleDetector;
  public ZoomTapListener listener;

  /**
   * Field initializers run before the constructor body, so this listener already exists when the
   * detectors are built.
   */
  public ScaleGestureDetector.OnScaleGestureListener scaleListener =
      new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
          // The factor is relative to the previous scale event, so 1.1 means a 10% spread since
          // then.
          float scale = detector.getScaleFactor();
          if (getListener(ZoomTapTouchListener.this) != null) {
            getListener(ZoomTapTouchListener.this).onScale(scale);
          }
          return true;
        }
      };

  public GestureDetector.SimpleOnGestureListener gestureListener =
      new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
          if (getListener(ZoomTapTouchListener.this) != null) {
            getListener(ZoomTapTouchListener.this).onDoubleTap(e.getX(), e.getY());
          }
          return true;
        }

        // Flings and long presses are consumed without any action.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        // Fires only once a double tap is ruled out, so a double tap never also reports a single
        // tap.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
          if (getListener(ZoomTapTouchListener.this) != null) {
            getListener(ZoomTapTouchListener.this).onSingleTap(e.getX(), e.getY());
          }
          return true;
        }
      };

  public ZoomTapTouchListener(Context context) {
    gestureDetector = new GestureDetector(context, gestureListener);
    scaleDetector = new ScaleGestureDetector(context, scaleListener);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    scaleDetector.onTouchEvent(motionEvent);
    // During a pinch, the gesture detector never sees the event, so no taps fire mid-pinch. Every
    // event is consumed either way.
    if (scaleDetector.isInProgress()) {
      return true;
    }
    gestureDetector.onTouchEvent(motionEvent);
    return true;
  }

  public static ZoomTapListener getListener(ZoomTapTouchListener touchListener) {
    return touchListener.listener;
  }

  public void setListener(ZoomTapListener listener) {
    this.listener = listener;
  }
}
