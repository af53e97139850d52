/*
 * Crops a bitmap to a circle: it draws a filled circle on a square bitmap whose side is the
 * shorter source side, then draws the source centred with SRC_IN so only pixels inside the circle
 * remain. All instances are equal and share one cache key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class BitmapCircleTransform implements tn4 {
    public final String cacheKey;

    public BitmapCircleTransform() {
        this.cacheKey = BitmapCircleTransform.class.getName();
    }

    @Override  // tn4
    public Object a(Bitmap bitmap, a74 size, j80 continuation) {
        int flags = 2;
        Paint paint = new Paint(flags | 1);
        int minSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float radius = ((float)minSide) / 2f;
        Bitmap output = Bitmap.createBitmap(minSide, minSide, a.c(bitmap));
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(output);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centring offset: a 200x100 source gives side 100 and radius 50, and is drawn at (-50,
        // 0), keeping the middle 100 columns.
        canvas.drawBitmap(bitmap, radius - (((float)bitmap.getWidth())) / 2f, radius - (((float)bitmap.getHeight())) / 2f, paint);
        return output;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BitmapCircleTransform;
    }

    @Override  // tn4
    public String getCacheKey() {
        return this.cacheKey;
    }

    @Override
    public int hashCode() {
        return BitmapCircleTransform.class.hashCode();
    }
}
