/*
 * Glide bitmap transformation that crops images to a circle by delegating to
 * TransformationUtils.circleCrop. It holds no state, so every instance is equal and shares one
 * disk cache key.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {
    /**
     * These bytes form the disk cache key; changing them makes Glide treat earlier cached circle
     * crops as different results.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(Key.CHARSET);

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which treats any two instances as equal.
        return 1101716364;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
