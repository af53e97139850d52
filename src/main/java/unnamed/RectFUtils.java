/*
 * Geometry helpers for RectF: the center point, the corner list, side lengths from corners, and
 * the bounds of a point list.
 */
package unnamed;

import android.graphics.RectF;

public abstract class RectFUtils {
  public static float[] getCenter(RectF rect) {
      return new float[]{rect.centerX(), rect.centerY()};
   }

   public static float[] getCorners(RectF rect) {
      // Corners are in the order left-top, right-top, right-bottom, left-bottom, as interleaved
      // x,y pairs.
      float[] corners = new float[8];
      float x = rect.left;
      corners[0] = x;
      float y = rect.top;
      corners[1] = y;
      x = rect.right;
      corners[2] = x;
      corners[3] = y;
      corners[4] = x;
      y = rect.bottom;
      corners[5] = y;
      float left = rect.left;
      corners[6] = left;
      corners[7] = y;
      return corners;
   }

   public static float[] getSideLengths(float[] corners) {
      // The first length is the edge from corner 0 to corner 1 (the width for getCorners output).
      // The second is from corner 1 to corner 2 (the height).
      return new float[]{(float)Math.sqrt(Math.pow(corners[0] - corners[2], 2.0) + Math.pow(corners[1] - corners[3], 2.0)),
            (float)Math.sqrt(Math.pow(corners[2] - corners[4], 2.0) + Math.pow(corners[3] - corners[5], 2.0))};
   }

   public static RectF getBoundsOf(float[] points) {
      // Starts inverted at the infinities so the first point sets every edge. An odd trailing
      // value is skipped because the loop steps over pairs.
      RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

      for (int i = 1; i < points.length; i += 2) {
         // Coordinates are rounded to one decimal place
         float x = Math.round(points[i - 1] * 10.0F) / 10.0F;
         float y = Math.round(points[i] * 10.0F) / 10.0F;
         float left = bounds.left;
         if (x < left) {
            left = x;
         }

         bounds.left = left;
         float top = bounds.top;
         if (y < top) {
            top = y;
         }

         bounds.top = top;
         float right = bounds.right;
         if (!(x > right)) {
            x = right;
         }

         bounds.right = x;
         float bottom = bounds.bottom;
         if (!(y > bottom)) {
            y = bottom;
         }

         bounds.bottom = y;
      }

      // With no points the edges stay infinite and sort swaps them into an infinite rectangle. For
      // example, points {1.04, 2, 3, 0.5} yield left 1.0, top 0.5, right 3, bottom 2.
      bounds.sort();
      return bounds;
   }
}
