/*
 * Wraps a non-null Bitmap as a Glide Resource. The resource hands out the bitmap, reports its byte
 * size, prepares it for drawing on initialize, and on recycle returns it to the BitmapPool it was
 * built with.
 */
package unnamed;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;

public class BitmapResource implements Resource, Initializable {
   public final Bitmap bitmap;
   public final BitmapPool bitmapPool;

   public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
      this.bitmap = (Bitmap)Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
      this.bitmapPool = (BitmapPool)Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
   }

   /**
    * Null-tolerant factory: a null bitmap yields null instead of the exception the constructor
    * would throw, but a null pool still throws.
    */
   public static BitmapResource create(Bitmap bitmap, BitmapPool bitmapPool) {
      return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
   }

   @Override
   public Class getResourceClass() {
      return Bitmap.class;
   }

   @Override
   public Bitmap get() {
      return this.bitmap;
   }

   @Override
   public int getSize() {
      return Util.getBitmapByteSize(this.bitmap);
   }

   @Override
   public void initialize() {
      this.bitmap.prepareToDraw();
   }

   @Override
   public void recycle() {
      // After this call the pool owns the bitmap and may hand it out again for reuse.
      this.bitmapPool.put(this.bitmap);
   }
}
