/*
 * Draws a crop overlay: a translucent black shade over everything outside a centered rectangle of
 * clipWidth by clipHeight pixels, then a white 5-pixel outline around that rectangle. setClipSize
 * stores the size and triggers a redraw. onDraw recomputes the rectangle from the current view
 * size on every pass, so it stays centered after a resize. One Paint is shared by both passes, and
 * its colour and style are set again before each one.
 */
package co.torvalix.lib.common.view.assist;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;


public final class BorderView extends View {
   public final int borderColor = Color.parseColor("#FFFFFF");
   public final int strokeWidth = 5;
   /**
    * Clip size in pixels, -1 until setClipSize is called.
    */
   public int clipWidth = -1;
   public int clipHeight = -1;
   public Paint mPaint;

   public BorderView(Context context) {
      this(context, null, 0);
   }

   public BorderView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      this.initPaint();
   }

   /**
    * Anti-aliasing smooths the outline edges; colour, style and stroke width are set in onDraw,
    * not here.
    */
   public final void initPaint() {
      this.mPaint = new Paint();
      Paint paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      paint.setAntiAlias(true);
   }

   public final void setClipSize(int width, int height) {
      this.clipWidth = width;
      this.clipHeight = height;
      this.requestLayout();
      this.invalidate();
   }

   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // Offsets of the clip rectangle from each edge. Integer division can make the drawn
      // rectangle one pixel larger than asked: a 101-wide view with a 60-wide clip gives startX
      // 20, so the rectangle spans 20..81, which is 61 pixels.
      int startX = (this.getWidth() - this.clipWidth) / 2;
      int startY = (this.getHeight() - this.clipHeight) / 2;
      // initPaint assigns mPaint in the constructor, so these checks throw only if the field was
      // later set to null.
      Paint paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      paint.setColor(Color.parseColor("#AA000000"));
      paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      paint.setStyle(Paint.Style.FILL);
      float left = (float)startX;
      float bottom = (float)(this.getHeight() - startY);
      paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      // Darken the area around the clip rectangle
      canvas.drawRect(0.0F, 0.0F, left, bottom, paint);
      canvas.drawRect((float)startX, 0.0F, (float)this.getWidth(), (float)startY, this.mPaint);
      canvas.drawRect((float)(this.getWidth() - startX), (float)startY, (float)this.getWidth(), (float)this.getHeight(), this.mPaint);
      canvas.drawRect(0.0F, (float)(this.getHeight() - startY), (float)(this.getWidth() - startX), (float)this.getHeight(), this.mPaint);
      paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      // Switches the shared paint from fill to outline. The stroke is centered on the rectangle
      // edges, so half of it falls on the shaded side.
      paint.setColor(this.borderColor);
      paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      paint.setStrokeWidth((float)this.strokeWidth);
      paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      paint.setStyle(Paint.Style.STROKE);
      left = (float)startX;
      float top = (float)startY;
      float right = (float)(this.getWidth() - startX);
      bottom = (float)(this.getHeight() - startY);
      paint = this.mPaint;
      if (paint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPaint");
         paint = null;
      }

      // Frame around the clip rectangle
      canvas.drawRect(left, top, right, bottom, paint);
   }
}
