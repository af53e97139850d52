/*
 * Handles image work on Android: decoding a local file at a reduced size, loading network images
 * through Glide into either a callback or an ImageView, and saving a bitmap to disk. Callers
 * describe an ImageView load with a UriOption, usually built by createOption, and loadPicture
 * turns its fields into Glide RequestOptions. decodeSampledBitmap uses calculateInSampleSize to
 * choose the shrink factor.
 */
package co.torvalix.lib.common.v2.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.widget.ImageView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.tryCatchFinally
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ChunkedLogger

object PictureUtil {

    /**
     * Holds load settings for loadPicture. A resource id of -1 means unset, so loadPicture falls
     * back to the bitmap and then to the default drawable.
     */
    class UriOption(val uri: String) {
        var thumbUrl = ""
        var placeholderBmp: Bitmap? = null
        var errBmp: Bitmap? = null
        var placeholderResId = -1
        var errResId = -1
        var circleCrop = false
        var circleRadius = 0
        var skipCache = false
        /**
         * Equality and hashCode depend only on uri, so two options for the same uri with different
         * placeholders or crops count as one key in a set or map.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UriOption) return false
            if (uri != other.uri) return false
            return true
        }

        override fun hashCode(): Int {
            return uri.hashCode()
        }

        override fun toString(): String {
            return "UriOption(uri=$uri)"
        }

    }

    /**
     * Type 2 picks the second default drawable; type 1 and any other value pick the first, and the
     * error image uses the same resource. Because both ids are set, loadPicture ignores
     * placeholderBmp and errBmp on these options unless a caller resets the ids to -1.
     */
    fun createOption(uri: String, type: Int = -1): UriOption {
        return UriOption(uri).apply {
            placeholderResId = when (type) {
                1 -> R.drawable.l00_img_default_1
                2 -> R.drawable.l00_img_default_2
                else -> R.drawable.l00_img_default_1
            }
            errResId = placeholderResId
        }
    }

    /**
     * Reads outHeight and outWidth, so the options must first be filled by a bounds-only decode,
     * as decodeSampledBitmap does.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        var inSampleSize = 1
        // Example: 4000x3000 for 1000x1000 gives 3.0 -> 3 and 4.0 -> 4, so the factor is
        // 3. The factor is a truncated ratio, not a power of two, and stays 1 when both sides
        // already fit.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = (height / reqHeight.toFloat()).toInt()
            val halfWidth = (width / reqWidth.toFloat()).toInt()

            // 取较小值，确保最终图像宽高都大于请求尺寸
            inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        }
        return inSampleSize
    }

    fun decodeSampledBitmap(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap {
        return BitmapFactory.Options().let {
            // The first pass only reads the image size into the options and allocates no pixels.
            it.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, it)
            it.inSampleSize = calculateInSampleSize(it, reqWidth, reqHeight)
            // This flag must be cleared, or the second decode would again return sizes only.
            it.inJustDecodeBounds = false
            BitmapFactory.decodeFile(filePath, it)
        }
    }

    /**
     * Does nothing when uri is empty or context is null. Only onResourceReady is overridden, so
     * the callback runs only when a bitmap is delivered and never on failure.
     */
    fun loadNetPicture(context: Context?, uri: String, callback: (Bitmap) -> Unit) {
        if (!TextUtils.isEmpty(uri) && null != context) {
            tryCatchFinally {
                Glide.with(context).asBitmap().load(uri).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback(resource)
                    }
                })
            }
        }
    }

    fun loadPicture(context: Context?, view: ImageView?, option: UriOption) {
        if (!TextUtils.isEmpty(option.uri) && null != context && null != view) {
            // An exception while building the request is logged under the PictureUtil tag instead
            // of being thrown.
            tryCatchFinally({
                var glideOption = RequestOptions.skipMemoryCacheOf(option.skipCache)
                // Placeholder precedence is the resource id, then the default drawable when no
                // bitmap is set, then the bitmap wrapped as a drawable; the error image below
                // follows the same order.
                glideOption = when {
                    option.placeholderResId != -1 -> glideOption.placeholder(option.placeholderResId)
                    option.placeholderBmp == null -> glideOption.placeholder(R.drawable.l00_img_default_1)
                    else -> glideOption.placeholder(BitmapDrawable(context.resources, option.placeholderBmp))
                }
                glideOption = when {
                    option.errResId != -1 -> glideOption.error(option.errResId)
                    option.errBmp == null -> glideOption.error(R.drawable.l00_img_default_1)
                    else -> glideOption.error(BitmapDrawable(context.resources, option.errBmp))
                }
                // A radius of 0 means a full circle crop; otherwise a center crop runs before the rounded
                // corners.
                glideOption = if (option.circleCrop) {
                    if (option.circleRadius == 0) {
                        glideOption.transform(CircleCrop())
                    } else {
                        glideOption.transform(CenterCrop(), RoundedCorners(option.circleRadius))
                    }
                } else glideOption
                val bjReq = Glide.with(context).load(option.uri)
                // The thumbnail request reuses the same options, so it gets the same placeholder,
                // error image and crop as the full image.
                if (!TextUtils.isEmpty(option.thumbUrl)) {
                    bjReq.thumbnail(Glide.with(context).load(option.thumbUrl).apply(glideOption))
                }
                bjReq.apply(glideOption).into(view)
            }, { e ->
                ChunkedLogger.error("PictureUtil", "e ${e.message}")
            })
        }
    }

    /**
     * Writes PNG when isAlpha is true and JPEG otherwise; PNG is lossless, so quality only affects
     * JPEG. Returns true only when compress reports success, and a null bitmap or empty path
     * returns false without touching disk.
     */
    fun saveBitmap(bmp: Bitmap?, outPath: String, isAlpha: Boolean = false, quality: Int = 100): Boolean {
        var result = false
        if (null != bmp && !TextUtils.isEmpty(outPath)) {
            tryCatchFinally {
                val ret = File(outPath)
                if (ret.parentFile?.exists() != true) {
                    ret.parentFile!!.mkdirs()
                }
                if (ret.length() > 0) {
                    ret.delete()
                }
                FileOutputStream(ret).use { out ->
                    result = bmp.compress(if (isAlpha) CompressFormat.PNG else CompressFormat.JPEG, quality, out)
                    out.flush()
                }
            }
        }
        return result
    }
}
