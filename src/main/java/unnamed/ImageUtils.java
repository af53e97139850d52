/*
 * Rotates a stored image upright by its EXIF orientation and writes it back as JPEG, and sizes
 * bitmaps to fit a memory budget. resizeAndSaveImage reads the rotation first and stops when it is
 * 0. It then decodes bounds only, picks a sample size from them, decodes the downsampled bitmap,
 * rotates it and overwrites the same path or content URI.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class ImageUtils {
    // Picks a decode sample size from the (evened-up) dimensions and their aspect ratio.
    public static int calculateSampleSize(int i, int i2) {
        if (i % 2 == 1) {
            i++;
        }
        if (i2 % 2 == 1) {
            i2++;
        }
        int iMax = Math.max(i, i2);
        float fMin = (float) Math.min(i, i2) / iMax;
        // Ratios above 0.5625 use fixed bands of the longest side: 3000x4000 has ratio 0.75 and
        // longest side 4000, giving 2. Ratios in (0.5, 0.5625] divide the longest side by 1280, at
        // least 1, so 1080x1920 gives 1. Narrower ratios reduce to the shortest side over 1280,
        // rounded up, so 3000x8000 gives 3.
        return !(fMin <= 1.0f && ((double) fMin) > 0.5625d) ? ((double) fMin) <= 0.5625d && ((double) fMin) > 0.5d ? iMax / 1280 == 0 ? 1 : iMax / 1280 : (int) Math.ceil(iMax / (1280.0d / ((double) fMin))) : iMax < 1664 ? 1 : iMax < 4990 ? 2 : (iMax > 4990 && iMax < 10240) ? 4 : iMax / 1280;
    }

    public static int[] calculateScaledSize(int i, int i2) {
        // Both sizes zero yield {-1, -1} without consulting the memory budget.
        if (i == 0 && i2 == 0) {
            return new int[]{-1, -1};
        }
        int iCalculateSampleSize2 = calculateSampleSize(i, i2);
        long maxMemory = getMaxMemory();
        int i3 = -1;
        int i4 = -1;
        int i5 = iCalculateSampleSize2;
        boolean z = false;
        // Doubles the sample size until the ARGB pixel data fits into the memory budget.
        while (!z) {
            i3 = i / i5;
            i4 = i2 / i5;
            // Each pixel counts as 4 bytes: 4000x3000 starts at sample 2, and 2000*1500*4 =
            // 12000000 fits, so {2000, 1500} is returned.
            if ((i3 * i4) * 4 > maxMemory) {
                i5 *= 2;
            } else {
                z = true;
            }
        }
        return new int[]{i3, i4};
    }

    /**
     * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees; any other value, a missing tag
     * or a read failure gives 0.
     */
    public static int readExifRotation(Context context, String str) {
        InputStream inputStreamA = null;
        try {
            try {
                ExifInterface exifInterface;
                // Content URIs are read through a stream that finally closes; other strings are
                // treated as file paths.
                if (UriChecks.isContentUri(str)) {
                    inputStreamA = UriStreams.openInputStream(context, Uri.parse(str));
                    exifInterface = new ExifInterface(inputStreamA);
                } else {
                    exifInterface = new ExifInterface(str);
                }
                int attributeInt = exifInterface.getAttributeInt("Orientation", 1);
                if (attributeInt == 3) {
                    return 180;
                }
                return attributeInt != 6 ? attributeInt != 8 ? 0 : 270 : 90;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } finally {
            IoUtils.closeQuietly(inputStreamA);
        }
    }

    public static void resizeAndSaveImage(Context context, String str) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        Bitmap bitmap = null;
        try {
            int rotation = readExifRotation(context, str);
            // Images needing no rotation are left untouched on disk.
            if (rotation <= 0) {
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight, so no pixel memory is allocated
            // before the sample size is known.
            options.inJustDecodeBounds = true;
            if (UriChecks.isContentUri(str)) {
                inputStream = UriStreams.openInputStream(context, Uri.parse(str));
                BitmapFactory.decodeStream(inputStream, null, options);
            } else {
                BitmapFactory.decodeFile(str, options);
            }
            options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            if (UriChecks.isContentUri(str)) {
                // The first decode consumed the stream, so content URIs are reopened for the real
                // decode.
                IoUtils.closeQuietly(inputStream);
                inputStream = UriStreams.openInputStream(context, Uri.parse(str));
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } else {
                bitmap = BitmapFactory.decodeFile(str, options);
            }
            if (bitmap != null) {
                bitmap = rotateBitmap(bitmap, rotation);
                fileOutputStream = UriChecks.isContentUri(str)
                        ? (FileOutputStream) UriStreams.openOutputStream(context, Uri.parse(str))
                        : new FileOutputStream(str);
                compressBitmapToStream(bitmap, fileOutputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(fileOutputStream);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * createBitmap with a rotation matrix returns a bitmap sized to the rotated bounds, so 90 or
     * 270 swaps width and height.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int i) {
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as JPEG at quality 60 and closes the given stream, again quietly in
     * finally; failures are only printed, so callers cannot tell whether writing succeeded.
     */
    public static void compressBitmapToStream(
            Bitmap bitmap, FileOutputStream fileOutputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    /**
     * The budget is the smaller of the runtime's current total heap and 104857600 bytes.
     */
    public static long getMaxMemory() {
        long jTotalMemory = Runtime.getRuntime().totalMemory();
        long j = 104857600;
        return jTotalMemory > 104857600 ? j : jTotalMemory;
    }
}
