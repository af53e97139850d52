/*
 * Draws one bitmap for a Lottie image layer. getBitmap picks the bitmap, the bounds come from the
 * asset size times ScaleHelper's scale, and t paints the bitmap into a rectangle scaled the same
 * way. Value callbacks set through f for the image or color-filter property replace the bitmap and
 * tint the paint at draw time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public class ImageLayer extends BaseLayer {
  /**
   * Reused for every draw; anti-aliasing and bitmap filtering smooth the scaled image. Alpha and
   * the color filter are set on it in t.
   */
  public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  public final Rect src = new Rect();
  public final Rect dst = new Rect();

  /**
   * Looked up once in the constructor from the layer model. When it is null, the bounds keep the
   * super result and nothing is drawn.
   */
  public final Asset asset;

  // ---- Callbacks (if any) ----
  public Callback bitmapAnimation;
  public Callback colorFilterCallback2;

  public ImageLayer(LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
    asset = lottieDrawable.K(layerModel.m());
  }

  /**
   * Lookup order: a non-null value from the image value callback, then p.C for the id from q.m,
   * then the asset's own bitmap, else null.
   */
  public final Bitmap getBitmap() {
    if (bitmapAnimation != null) {
      Bitmap b = (Bitmap) bitmapAnimation.getValue();
      if (b != null) {
        return b;
      }
    }

    String imageAssetId = q.m();
    Bitmap bitmap = p.C(imageAssetId);
    if (bitmap != null) {
      return bitmap;
    }

    if (asset != null) {
      return asset.getBitmap();
    }

    return null;
  }

  @Override
  public void d(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.d(outBounds, parentMatrix, applyParents);
    if (asset != null) {

      final float scale = ScaleHelper.getScale();
      // The bounds are replaced, not merged, with the scaled asset size. For example, scale 2 and
      // a 50 by 40 asset give 100 by 80 before mapping through o.
      outBounds.set(
          0,
          0,
          scale * asset.getWidth(),
          scale * asset.getHeight()
      );

      o.mapRect(outBounds);
    }
  }

  @Override
  public void f(Object property, KeyframeEvaluator callback) {
    super.f(property, callback);
    // A null callback clears the matching override; any other property is handled by super alone.
    if (property == LottieProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterCallback2 = null;
      } else {
        colorFilterCallback2 = new ValueCallbackKeyframeAnimation(callback);
      }
    } else if (property == LottieProperty.IMAGE) {
      if (callback == null) {
        bitmapAnimation = null;
      } else {
        bitmapAnimation = new ValueCallbackKeyframeAnimation(callback);
      }
    }
  }

  @Override
  public void t(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Bitmap bitmap = getBitmap();
    // The asset is required even when a bitmap was found another way, because the target size may
    // be taken from it.
    if (bitmap == null || bitmap.isRecycled() || asset == null) {
      return;
    }

    final float scale = ScaleHelper.getScale();

    paint.setAlpha(parentAlpha);
    if (colorFilterCallback2 != null) {
      paint.setColorFilter((ColorFilter) colorFilterCallback2.getValue());
    }
    // save and restore bracket the concat, so parentMatrix does not stay on the canvas after this
    // draw.
    canvas.save();
    canvas.concat(parentMatrix);
    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // The source is always the whole bitmap. With scale 2, a 30 by 30 bitmap for a 50 by 50 asset
    // is drawn at 100 by 100 when p.L() is true and at 60 by 60 otherwise.
    if (p.L()) {
      dst.set(0, 0, (int) (scale * asset.getWidth()), (int) (scale * asset.getHeight()));
    } else {
      dst.set(0, 0, (int) (scale * bitmap.getWidth()), (int) (scale * bitmap.getHeight()));
    }
    canvas.drawBitmap(bitmap, src, dst, paint);
    canvas.restore();
  }
}
