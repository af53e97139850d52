package unnamed

import android.widget.ImageView
import co.torvalix.lib.common.v2.util.PictureUtil

/**
 * Card and avatar images of the dialog lists, loaded through PictureUtil.loadPicture.
 */
object ImageLoadUtils {
    /**
     * Loads url into view with corners rounded by radiusDp. Until it arrives (and when it fails)
     * the card's colour block shows: bkgColor is the hex colour block UiUtils.decodeHexBitmap reads;
     * without one the default picture shows.
     */
    fun loadWithBackground(view: ImageView, bkgColor: String?, radiusDp: Int, url: String) {
        val background = UiUtils.decodeHexBitmap(bkgColor)
        PictureUtil.loadPicture(view.context, view, PictureUtil.UriOption(url).apply {
            placeholderBmp = background
            errBmp = background
            circleCrop = true
            circleRadius = DimenConverter.dpToPx(radiusDp)
        })
    }

    /** Loads an avatar url into view, cropped to a circle. */
    fun loadAvatar(view: ImageView, url: String) {
        PictureUtil.loadPicture(view.context, view, PictureUtil.UriOption(url).apply {
            circleCrop = true
        })
    }
}
