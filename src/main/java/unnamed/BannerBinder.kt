package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.torvalix.lib.common.v2.bean.dialog.BannerBodyData
import co.torvalix.lib.common.v2.bean.dialog.BannerContentTextData
import co.torvalix.lib.common.v2.databinding.M12ItemHomeBannerBinding
import com.bumptech.glide.Glide

/**
 * Fills a home banner (M12ItemHomeBannerBinding) from its body: the header is the picture with its
 * background colour and height ratio, the body the title and description texts in their colour,
 * transparency and size, with the content's padding and width.
 */
object BannerBinder {

    /** The picture: mediaPath on the static file host, shown at height:100 of the width. */
    fun bindHeader(binding: M12ItemHomeBannerBinding, body: BannerBodyData) {
        val image = binding.ivBannerImg
        (image.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.dimensionRatio = "100:${body.height}"
            image.layoutParams = it
        }
        image.setBackgroundColor(parseColor(body.bkgColor, 100, Color.TRANSPARENT))
        val url = AppUrls.getSharedFileUrl(body.mediaPath ?: "")
        if (TextUtils.isEmpty(url)) {
            image.setImageDrawable(null)
        } else {
            Glide.with(image).load(url).into(image)
        }
    }

    /** The texts; a missing title or description hides its view. */
    fun bindBody(binding: M12ItemHomeBannerBinding, body: BannerBodyData) {
        val contents = body.contents
        val context = binding.root.context
        val padW = DisplayUtils.dp2px(context, contents?.paddingW ?: 10f)
        val padH = DisplayUtils.dp2px(context, contents?.paddingH ?: 10f)
        binding.viewContentRoot.setPadding(padW, padH, padW, padH)
        (binding.viewContentRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.matchConstraintPercentWidth = (contents?.width ?: 80f) / 100f
            binding.viewContentRoot.layoutParams = it
        }
        bindText(binding.tvTitle, contents?.title)
        bindText(binding.tvDesc, contents?.descr)
    }

    private fun bindText(view: TextView, data: BannerContentTextData?) {
        if (data == null || TextUtils.isEmpty(data.text)) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = data.text
        view.setTextColor(parseColor(data.color, data.alpha ?: 100, Color.BLACK))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.size ?: 17f)
    }

    /** "RRGGBB" (with or without '#') at alpha percent; the fallback for an empty or bad value. */
    private fun parseColor(hex: String?, alphaPercent: Int, fallback: Int): Int {
        if (TextUtils.isEmpty(hex)) return fallback
        val rgb = try {
            Color.parseColor(if (hex!!.startsWith("#")) hex else "#$hex")
        } catch (e: IllegalArgumentException) {
            return fallback
        }
        val alpha = (alphaPercent.coerceIn(0, 100) * 255 + 50) / 100
        return (rgb and 0x00FFFFFF) or (alpha shl 24)
    }
}
