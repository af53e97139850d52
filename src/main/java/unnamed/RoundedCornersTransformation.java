/*
 * Glide bitmap transformation that rounds corners with a fixed positive radius; its cache key,
 * equality and hash depend only on that radius, so transforms with the same radius share cached
 * results.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Fixed id bytes that open each disk cache key, encoded with Glide's key charset.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners"
            .getBytes(Key.CHARSET);

    public final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        // A zero or negative radius throws at construction.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes, so radius 8 and radius 16 produce different
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation that = (RoundedCornersTransformation) o;
            return roundingRadius == that.roundingRadius;
        }
        return false;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output size arguments are ignored; TransformationUtils rounds the input bitmap, with
        // the pool passed along for bitmap reuse.
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public int hashCode() {
        // Mixes a fixed seed with the radius hash, which matches equals comparing only the radius.
        return Util.hashCode(-569625254, Util.hashCode(roundingRadius));
    }

}
