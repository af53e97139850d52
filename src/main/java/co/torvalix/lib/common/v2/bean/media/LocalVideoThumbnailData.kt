/*
 * Holds a non-null Bitmap together with its sizeRatioString.
 */
package co.torvalix.lib.common.v2.bean.media

import android.graphics.Bitmap

data class LocalVideoThumbnailData(val bmp: Bitmap, val sizeRatioString: String)
