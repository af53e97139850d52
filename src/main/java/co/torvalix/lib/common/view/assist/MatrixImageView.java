/*
 * Lets the user pan and pinch-zoom an image, then crops a centered target area from what is shown.
 * setTargetSize or resetMatrix sets needsInit and requests layout, and the next global layout
 * callback picks a starting scale, sets the minScale..maxScale range and centers the image. Touch
 * events go first to the ScaleGestureDetector, which calls onScale; onTouch itself then pans by
 * how far the mean finger position moved. Both paths post to the shared matrix, call
 * fixTranslation and apply the result with setImageMatrix.
 */
package co.torvalix.lib.common.view.assist;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ranges.RangesKt;

public final class MatrixImageView extends AppCompatImageView implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener, ViewTreeObserver.OnGlobalLayoutListener {
   /**
    * Zoom limits as matrix scale factors. onGlobalLayout replaces both and keeps maxScale at three
    * times minScale.
    */
   public float minScale = 1.0F;
   public float maxScale;
   public final Matrix matrix;
   /**
    * Scratch array for Matrix.getValues; onScale reads the horizontal scale from index 0.
    */
   public final float[] matrixValues;
   /**
    * Starts false, so no initial fit happens until setTargetSize or resetMatrix sets it.
    */
   public boolean needsInit;
   public ScaleGestureDetector scaleDetector;
   /**
    * -1 means unset; fitting and edge clamping do nothing until both sizes are at least 0.
    */
   public int targetWidth;
   public int targetHeight;
   /**
    * Mean pointer position at the previous event, used as the baseline for the next pan step.
    */
   public float lastFocusX;
   public float lastFocusY;
   public boolean isDragging;
   public int lastPointerCount;

   public MatrixImageView(Context context) {
      this(context, null, 0);
   }

   public MatrixImageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public MatrixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      this.maxScale = this.minScale * (float)3;
      this.matrix = new Matrix();
      this.matrixValues = new float[9];
      this.targetWidth = -1;
      this.targetHeight = -1;
      this.init(context);
   }

   public final void init(Context context) {
      this.setBackgroundColor(Color.BLACK);
      // With the MATRIX scale type the image is drawn through the matrix passed to setImageMatrix.
      this.setScaleType(ImageView.ScaleType.MATRIX);
      this.scaleDetector = new ScaleGestureDetector(context, this);
      this.setOnTouchListener(this);
   }

   public final void resetMatrix() {
      this.matrix.reset();
      this.setImageMatrix(this.matrix);
      this.needsInit = true;
      // The layout pass requested here ends in onGlobalLayout, which redoes the initial fit
      // because needsInit is set.
      this.requestLayout();
   }

   public final void setTargetSize(int width, int height) {
      this.targetWidth = width;
      this.targetHeight = height;
      this.needsInit = true;
      this.requestLayout();
   }

   /**
    * Renders the view and returns the centered target area as a bitmap.
    */
   public final Bitmap getClippedBitmap() {
      // Drawing the whole view, background included, captures the image exactly as the current
      // matrix places it.
      Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
      this.draw(new Canvas(bitmap));
      // The crop is limited to the view size. For a 1080x1920 view and an 800x600 target, the crop
      // starts at (140, 660).
      int clipWidth = RangesKt.coerceAtMost(this.getWidth(), this.targetWidth);
      int clipHeight = RangesKt.coerceAtMost(this.getHeight(), this.targetHeight);
      return Bitmap.createBitmap(bitmap, (this.getWidth() - clipWidth) / 2, (this.getHeight() - clipHeight) / 2, clipWidth, clipHeight);
   }

   // Keeps the image covering the target area (or the view) after a move or zoom
   public final void fixTranslation() {
      // Only changes the matrix, so callers must call setImageMatrix afterwards.
      if (this.targetWidth >= 0 && this.targetHeight >= 0) {
         float dx = 0.0F;
         float dy = 0.0F;
         RectF imageRect = new RectF();
         Drawable drawable = this.getDrawable();
         if (drawable != null) {
            imageRect.set(0.0F, 0.0F, (float)this.getDrawable().getIntrinsicWidth(), (float)this.getDrawable().getIntrinsicHeight());
            // imageRect becomes the on-screen bounds of the image under the current matrix.
            this.matrix.mapRect(imageRect);
         }

         int targetLeft;
         float edge;
         float limit;
         // When the target fits in the view, each image edge is kept at or beyond the matching
         // target edge. With a 1000-wide view and a 600-wide target, targetLeft is 200, so an
         // image whose left edge sits at 250 gets dx -50.
         if (this.targetWidth <= this.getWidth() && this.targetHeight <= this.getHeight()) {
            targetLeft = (this.getWidth() - this.targetWidth) / 2;
            int targetTop = (this.getHeight() - this.targetHeight) / 2;
            if (imageRect.left > (float)targetLeft) {
               dx = (float)targetLeft - imageRect.left;
            }

            // Checked after the left edge, so when the image is narrower than the target this
            // correction replaces the left one.
            if (imageRect.right < (float)(this.getWidth() - targetLeft)) {
               limit = (float)(this.getWidth() - targetLeft);
               edge = imageRect.right;
               dx = limit - edge;
            }

            if (imageRect.top > (float)targetTop) {
               dy = (float)targetTop - imageRect.top;
            }

            if (imageRect.bottom < (float)(this.getHeight() - targetTop)) {
               limit = (float)this.getHeight() - (float)targetTop;
               edge = imageRect.bottom;
               dy = limit - edge;
            }
         } else {
            // Otherwise the image is pinned to the view edges, but only along an axis where it is
            // at least as large as the view, within 0.01 pixels. A smaller axis is left where it
            // is.
            limit = imageRect.width();
            double tolerance = 0.01D;
            if (limit + tolerance >= (double)(float)this.getWidth()) {
               if (imageRect.left > 0.0F) {
                  dx = -imageRect.left;
               }

               if (imageRect.right < (float)this.getWidth()) {
                  limit = (float)this.getWidth();
                  edge = imageRect.right;
                  dx = limit - edge;
               }
            }

            if (imageRect.height() + tolerance >= (double)(float)this.getHeight()) {
               if (imageRect.top > 0.0F) {
                  dy = -imageRect.top;
               }

               if (imageRect.bottom < (float)this.getHeight()) {
                  limit = (float)this.getHeight();
                  edge = imageRect.bottom;
                  dy = limit - edge;
               }
            }
         }

         this.matrix.postTranslate(dx, dy);
      }
   }

   public void onGlobalLayout() {
      // Runs after every layout pass but acts only while needsInit is set and both target sizes
      // and a drawable are present. Clearing needsInit at the end keeps later layouts from undoing
      // the user's zoom.
      if (this.needsInit) {
         if (this.targetWidth >= 0) {
            if (this.targetHeight < 0) {
               return;
            }

            Drawable drawable = this.getDrawable();
            if (drawable == null) {
               return;
            }

            int imgWidth = drawable.getIntrinsicWidth();
            int imgHeight = drawable.getIntrinsicHeight();
            float scaleX = (float)this.getWidth() / (float)imgWidth;
            float scaleY = (float)this.getHeight() / (float)imgHeight;
            // Fit scale: the largest scale at which the whole image shows inside the view.
            this.minScale = RangesKt.coerceAtMost(scaleX, scaleY);
            float scale = this.minScale;
            // If the target fits, the start scale must also cover the target, and minScale drops
            // to the cover scale when that is lower. For example, a 1000x2000 view, a 500x500
            // image and an 800x600 target give fit 2, cover 1.6, start scale 2, minScale 1.6 and
            // maxScale 4.8.
            if (this.targetWidth <= this.getWidth() && this.targetHeight <= this.getHeight()) {
               scaleX = (float)this.targetWidth / (float)imgWidth;
               scaleY = (float)this.targetHeight / (float)imgHeight;
               scaleX = RangesKt.coerceAtLeast(scaleX, scaleY);
               scale = RangesKt.coerceAtLeast(scaleX, this.minScale);
               this.minScale = RangesKt.coerceAtMost(scaleX, this.minScale);
            }

            this.maxScale = this.minScale * (float)3;
            this.matrix.reset();
            // Centers the image first, using integer division, then scales about the view center
            // so it stays centered.
            this.matrix.postTranslate((float)((this.getWidth() - imgWidth) / 2), (float)((this.getHeight() - imgHeight) / 2));
            this.matrix.postScale(scale, scale, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
            this.setImageMatrix(this.matrix);
            this.needsInit = false;
         }
      }
   }

   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.getViewTreeObserver().addOnGlobalLayoutListener(this);
   }

   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
   }

   public boolean onTouch(View v, MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      ScaleGestureDetector detector = this.scaleDetector;
      if (detector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mScaleDetector");
         detector = null;
      }

      // The detector sees every event first, so one pinch can both zoom through onScale and pan
      // below.
      detector.onTouchEvent(event);
      int pointerCount = event.getPointerCount();
      float sumX = 0.0F;
      float sumY = 0.0F;

      for(int i = 0; i < pointerCount; ++i) {
         sumX += event.getX(i);
         sumY += event.getY(i);
      }

      float focusX = sumX / (float)pointerCount;
      float focusY = sumY / (float)pointerCount;
      // Adding or lifting a finger makes the mean position jump. Resetting the baseline here turns
      // that event into a zero step instead of a jump.
      if (pointerCount != this.lastPointerCount) {
         this.isDragging = false;
         this.lastFocusX = focusX;
         this.lastFocusY = focusY;
      }

      this.lastPointerCount = pointerCount;
      // getAction is compared without masking, so pointer down and up events match no case and are
      // handled only by the pointer-count check above.
      switch(event.getAction()) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
         // Zeroing the count makes the next touch-down reset the baseline.
         this.lastPointerCount = 0;
         break;
      case MotionEvent.ACTION_MOVE:
         float dx = focusX - this.lastFocusX;
         float dy = focusY - this.lastFocusY;
         // Any nonzero movement starts a drag, which lasts until the pointer count changes.
         this.isDragging = this.isDragging || Math.sqrt(dx * dx + dy * dy) > 0.0;
         if (this.isDragging && this.getDrawable() != null) {
            this.matrix.postTranslate(dx, dy);
            this.fixTranslation();
            this.setImageMatrix(this.matrix);
         }

         this.lastFocusX = focusX;
         this.lastFocusY = focusY;
      }

      // Returning true consumes every event, so the view's own touch handling never runs.
      return true;
   }

   public boolean onScaleBegin(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      return true;
   }

   public boolean onScale(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      if (this.getDrawable() == null) {
         return true;
      } else {
         this.matrix.getValues(this.matrixValues);
         // Index 0 equals the overall scale because the matrix is built only from translations and
         // uniform scales.
         float scale = this.matrixValues[0];
         float scaleFactor = detector.getScaleFactor();
         // Scales only when moving away from a limit not yet reached, then clamps the factor so
         // the result stays in range. For example, scale 4.5 with maxScale 4.8 and factor 1.2
         // would give 5.4, so the factor becomes 4.8 / 4.5, about 1.067.
         if (scale < this.maxScale && scaleFactor > (float)1 || scale > this.minScale && scaleFactor < (float)1) {
            if (scaleFactor * scale < this.minScale) {
               scaleFactor = this.minScale / scale;
            }

            if (scaleFactor * scale > this.maxScale) {
               scaleFactor = this.maxScale / scale;
            }

            this.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            this.fixTranslation();
            this.setImageMatrix(this.matrix);
         }

         // Returning true makes the detector measure the next factor from this event instead of
         // adding to it.
         return true;
      }
   }

   public void onScaleEnd(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
   }
}
