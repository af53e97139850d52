/*
 * Abstract CoordinatorLayout behavior that lets the user drag a child view vertically and flings
 * it with an OverScroller on release. onInterceptTouchEvent decides on touch-down whether a drag
 * may start, and takes the gesture once a move passes the touch slop. onTouchEvent turns moves
 * into scrollBy calls and touch-up into fling. isDragging, activePointerId, lastTouchY and the
 * VelocityTracker carry state between the two handlers. Subclasses supply the offsets and
 * applyOffset; FlingRunnable steps each frame through scrollTo until the scroller stops, then
 * calls onFlingFinished.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public abstract class ScrollFlingBehavior extends g25 {
   public Runnable flingRunnable;
   public OverScroller scroller;
   public boolean isDragging;
   public int lastTouchY;
   public VelocityTracker velocityTracker;
   public int activePointerId = -1;
   /**
    * Negative until the first intercept call reads the scaled slop from ViewConfiguration.
    */
   public int touchSlop = -1;

   public ScrollFlingBehavior() {
   }

   public ScrollFlingBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public final void ensureVelocityTracker() {
      if (this.velocityTracker == null) {
         this.velocityTracker = VelocityTracker.obtain();
      }

   }

   public final boolean fling(CoordinatorLayout layout, View view, int minOffset, int maxOffset, float velocityY) {
      Runnable runnable = this.flingRunnable;
      if (runnable != null) {
         // Any fling already running is stopped first, so two runnables never move the view at
         // once.
         view.removeCallbacks(runnable);
         this.flingRunnable = null;
      }

      if (this.scroller == null) {
         this.scroller = new OverScroller(view.getContext());
      }

      // Only the vertical axis moves, and the scroller clamps it to the range minOffset to
      // maxOffset.
      this.scroller.fling(0, this.a(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
      // When the scroller has nothing to animate, onFlingFinished runs at once and false is
      // returned.
      if (this.scroller.computeScrollOffset()) {
         ScrollFlingBehavior.FlingRunnable next = new ScrollFlingBehavior.FlingRunnable(layout, view);
         this.flingRunnable = next;
         ViewCompat.postOnAnimation(view, next);
         return true;
      } else {
         this.onFlingFinished(layout, view);
         return false;
      }
   }

   public final int scrollBy(CoordinatorLayout layout, View view, int dy, int minOffset, int maxOffset) {
      // dy is subtracted: on a move from y 100 to y 130, onTouchEvent passes dy = -30, so the
      // offset grows by 30.
      return this.applyOffset(layout, view, this.getCurrentOffset() - dy, minOffset, maxOffset);
   }

   @Override
   public boolean onInterceptTouchEvent(CoordinatorLayout layout, View view, MotionEvent event) {
      if (this.touchSlop < 0) {
         this.touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
      }

      // Action 2 is ACTION_MOVE. Once a drag has begun, a move farther than the slop from the last
      // y makes this behavior take the gesture.
      if (event.getActionMasked() == 2 && this.isDragging) {
         int pointerId = this.activePointerId;
         if (pointerId == -1) {
            return false;
         }

         int pointerIndex = event.findPointerIndex(pointerId);
         if (pointerIndex == -1) {
            return false;
         }

         int y = (int)event.getY(pointerIndex);
         if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
            this.lastTouchY = y;
            return true;
         }
      }

      // Action 0 is ACTION_DOWN. A drag can start only if canDragView allows it and the touch
      // lands inside the view.
      if (event.getActionMasked() == 0) {
         this.activePointerId = -1;
         int x = (int)event.getX();
         int y = (int)event.getY();
         boolean canDrag;
         if (this.canDragView(view) && layout.isPointInChildBounds(view, x, y)) {
            canDrag = true;
         } else {
            canDrag = false;
         }

         this.isDragging = canDrag;
         if (canDrag) {
            this.lastTouchY = y;
            this.activePointerId = event.getPointerId(0);
            this.ensureVelocityTracker();
            OverScroller currentScroller = this.scroller;
            // A touch during a running fling stops the fling and takes the gesture at once.
            if (currentScroller != null && !currentScroller.isFinished()) {
               this.scroller.abortAnimation();
               return true;
            }
         }
      }

      // Every event is fed to the tracker while one exists, so the release velocity covers the
      // whole gesture.
      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.addMovement(event);
      }

      return false;
   }

   @Override
   public boolean onTouchEvent(CoordinatorLayout layout, View view, MotionEvent event) {
      int action = event.getActionMasked();
      boolean handled = true;
      boolean flung;
      // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Only UP flings, but both end the drag and
      // recycle the tracker.
      if (action != 1 && action != 3) {
         if (action == 2) {
            int pointerIndex = event.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
               return false;
            }

            int y = (int)event.getY(pointerIndex);
            int previousY = this.lastTouchY;
            this.lastTouchY = y;
            flung = false;
            this.scrollBy(layout, view, previousY - y, this.getMaxDragOffset(view), 0);
         } else {
            flung = false;
            // Action 6 is ACTION_POINTER_UP. If the pointer at index 0 lifted, tracking moves to
            // index 1, otherwise to index 0. Adding 0.5 rounds a non-negative y to the nearest
            // pixel.
            if (action == 6) {
               // The active pointer went up: continue with the other one
               int newIndex;
               if (event.getActionIndex() == 0) {
                  newIndex = 1;
               } else {
                  newIndex = 0;
               }

               this.activePointerId = event.getPointerId(newIndex);
               this.lastTouchY = (int)(event.getY(newIndex) + 0.5F);
            }
         }
      } else {
         flung = false;
         if (action == 1) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
               tracker.addMovement(event);
               // Velocity is in pixels per second, measured for the pointer that was tracking the
               // drag.
               this.velocityTracker.computeCurrentVelocity(1000);
               float velocityY = this.velocityTracker.getYVelocity(this.activePointerId);
               this.fling(layout, view, -this.getMaxFlingOffset(view), 0, velocityY);
               flung = true;
            }
         }

         this.isDragging = false;
         this.activePointerId = -1;
         VelocityTracker tracker = this.velocityTracker;
         if (tracker != null) {
            tracker.recycle();
            this.velocityTracker = null;
         }
      }

      VelocityTracker tracker = this.velocityTracker;
      if (tracker != null) {
         tracker.addMovement(event);
      }

      // After UP with a tracker, the event counts as handled even though dragging has ended;
      // CANCEL, and moves outside a drag, return false.
      if (!this.isDragging && !flung) {
         handled = false;
      }

      return handled;
   }

   public abstract boolean canDragView(View view);

   public abstract int getMaxDragOffset(View view);

   public abstract int getMaxFlingOffset(View view);

   public abstract int getCurrentOffset();

   public abstract void onFlingFinished(CoordinatorLayout layout, View view);

   public int scrollTo(CoordinatorLayout layout, View view, int offset) {
      // No clamping here: the full int range is passed, leaving any limits to the scroller or to
      // applyOffset.
      return this.applyOffset(layout, view, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   public abstract int applyOffset(CoordinatorLayout layout, View view, int offset, int minOffset, int maxOffset);

   public class FlingRunnable implements Runnable {
      public final CoordinatorLayout layout;
      public final View view;

      public FlingRunnable(CoordinatorLayout layout, View view) {
         this.layout = layout;
         this.view = view;
      }

      @Override
      public void run() {
         // Runs once per animation frame, reposting itself while the scroller still moves and
         // calling onFlingFinished once it stops.
         if (this.view != null && ScrollFlingBehavior.this.scroller != null) {
            if (ScrollFlingBehavior.this.scroller.computeScrollOffset()) {
               ScrollFlingBehavior.this.scrollTo(this.layout, this.view, ScrollFlingBehavior.this.scroller.getCurrY());
               ViewCompat.postOnAnimation(this.view, this);
            } else {
               ScrollFlingBehavior.this.onFlingFinished(this.layout, this.view);
            }

         }
      }
   }
}
