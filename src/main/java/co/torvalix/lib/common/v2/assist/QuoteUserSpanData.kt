/*
 * Turns a quoted user into two forms: a markup token carrying the user's hash and name, and a
 * styled "@name " span for display. The span's color follows the grayed flag, and when a callback
 * is given, taps on it report the user's hash.
 */
package co.torvalix.lib.common.v2.assist

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import co.torvalix.lib.common.v2.bean.common.LocalQuoteUserData
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.CommentItemCallback
import unnamed.SpanMarkup

class QuoteUserSpanData(
    val quoteData: LocalQuoteUserData,
    private val grayed: Boolean = false,
    private val clickHandler: CommentItemCallback? = null
) : SpanMarkup {

    override fun toMarkup(): String {
        return "{@${quoteData.userHash}|${quoteData.userName}@}"
    }

    fun buildSpannable(): CharSequence {
        val spannableString = SpannableString("@${quoteData.userName} ")

        clickHandler?.let {
            val clickableSpan =
                StringUtils.createClickableSpan(false, action = {
                    clickHandler.onUserClick(quoteData.userHash)
                })
            // Spans cover the whole text, trailing space included, so "@Kim " gets the range 0 to
            // 5.
            spannableString.setSpan(clickableSpan, 0, spannableString.length, 33)
        }

        val colorSpan = ForegroundColorSpan(
            Color.parseColor(
                if (grayed) {
                    "#FF9B9B9B"
                } else {
                    "#FF591B85"
                }
            )
        )

        spannableString.setSpan(colorSpan, 0, spannableString.length, 33)
        return spannableString
    }

}
