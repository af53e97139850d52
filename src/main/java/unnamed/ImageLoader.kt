package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import co.torvalix.lib.common.v2.util.PictureUtil

/**
 * Loads a picture into an ImageView through PictureUtil. [type] picks the default placeholder as
 * PictureUtil.createOption does (1 or 2).
 */
object ImageLoader {
    fun load(context: Context, view: ImageView, type: Int, url: String) {
        PictureUtil.loadPicture(context, view, PictureUtil.createOption(url, type))
    }

    /** With rounded corners of [radius] px, and [placeholder] shown while loading and on failure. */
    fun loadCorner(context: Context, view: ImageView, type: Int, radius: Int, url: String, @DrawableRes placeholder: Int) {
        val option = PictureUtil.createOption(url, type).apply {
            circleCrop = true
            circleRadius = radius
            placeholderResId = placeholder
            errResId = placeholder
        }
        PictureUtil.loadPicture(context, view, option)
    }
}
