/*
 * Applies EXIF orientation to decoded bitmaps. readExifInfo yields a CounterState built from the
 * flip flag and rotation degrees, or CounterState.DEFAULT when the policy excludes the MIME type.
 * rotateBitmap then mirrors, rotates and repositions the pixels into a new bitmap and recycles the
 * input.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.exifinterface.media.ExifInterface;

import coil.decode.ExifOrientationPolicy;

public final class ExifTransformer {
    public static final ExifTransformer INSTANCE = new ExifTransformer();
    /**
     * Flags 3 combine anti-aliasing and bitmap filtering, smoothing the transformed draw.
     */
    public static final Paint paint = new Paint(3);

    public final CounterState readExifInfo(String data, Handle2 source, ExifOrientationPolicy exifOrientationPolicy) {
        try {
            if (ExifChecks.supportsOrientation(exifOrientationPolicy, data)) {
                ExifInterface exifInterface = new ExifInterface(new ExifInputStream(source.peek().inputStream()));
                return new CounterState(exifInterface.isFlipped(), exifInterface.getRotationDegrees());
            }
            return CounterState.DEFAULT;
        } catch (Throwable throwable) {
            // Any failure, checked or not, propagates unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public final Bitmap rotateBitmap(Bitmap inBitmap, CounterState exifInfo) {
        Bitmap startBitmap;
        // With neither flip nor rotation the input is returned as is and not recycled.
        if (!exifInfo.isEnabled() && !ExifChecks.isRotated(exifInfo)) {
            return inBitmap;
        }
        Matrix matrix = new Matrix();
        float divisor = 2;
        float width = ((float) inBitmap.getWidth()) / divisor;
        float height = ((float) inBitmap.getHeight()) / divisor;
        if (exifInfo.isEnabled()) {
            // The mirror comes before the rotation because post operations apply in call order.
            matrix.postScale(-1.0f, 1.0f, width, height);
        }
        if (ExifChecks.isRotated(exifInfo)) {
            matrix.postRotate(exifInfo.getCount(), width, height);
        }
        RectF rectF = new RectF(0.0f, 0.0f, (float) inBitmap.getWidth(), (float) inBitmap.getHeight());
        // Example: a 100x50 bitmap rotated 90 degrees about (50,25) maps to left 25, top -25,
        // right 75, bottom 75, so it is translated by (-25, 25) onto the origin.
        matrix.mapRect(rectF);
        if (!(rectF.left == 0.0f) || !(rectF.top == 0.0f)) {
            matrix.postTranslate(-rectF.left, -rectF.top);
        }
        // A swapped orientation gets an output with width and height exchanged so the rotated
        // pixels fit.
        if (ExifChecks.isSwapped(exifInfo)) {
            startBitmap = Bitmap.createBitmap(inBitmap.getHeight(), inBitmap.getWidth(), HomeTabData.getSafeConfig(inBitmap));
            Intrinsics.checkNotNullExpressionValue(startBitmap, "createBitmap(width, height, config)");
        } else {
            startBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), HomeTabData.getSafeConfig(inBitmap));
            Intrinsics.checkNotNullExpressionValue(startBitmap, "createBitmap(width, height, config)");
        }
        new Canvas(startBitmap).drawBitmap(inBitmap, matrix, paint);
        // The input is recycled, so callers may use only the returned bitmap afterwards.
        inBitmap.recycle();
        return startBitmap;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
