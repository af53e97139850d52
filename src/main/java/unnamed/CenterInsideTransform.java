/*
 * Glide bitmap transformation that delegates to TransformationUtils.centerInside; every instance
 * compares equal and shares one hash and cache-key bytes, so Glide treats them as one
 * transformation.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterInsideTransform extends BitmapTransformation {
    /**
     * These bytes go into the disk cache key, so changing them changes every key and earlier
     * cached results no longer match.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

    public CenterInsideTransform() {
    }

    @Override
    public Bitmap transform(BitmapPool target, Bitmap input, int width, int height) {
        return TransformationUtils.centerInside(target, input, width, height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideTransform;
    }

    @Override
    public int hashCode() {
        // Constant, consistent with equals treating every instance as equal.
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
