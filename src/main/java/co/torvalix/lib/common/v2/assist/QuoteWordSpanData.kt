/*
 * Turns a quoted word range into a markup token holding its sentence and word positions plus the
 * quoted text, and into a styled quoted span for display. Coloring follows the grayed flag, and a
 * given callback receives the whole quote data on tap.
 */
package co.torvalix.lib.common.v2.assist

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.CommentItemCallback
import unnamed.SpanMarkup

class QuoteWordSpanData(
    val quoteData: LocalQuoteWordData,
    val insetTag: String,
    private val grayed: Boolean = false,
    private val clickHandler: CommentItemCallback? = null
) : SpanMarkup {

    // A single position when start and end match, otherwise a start~end range
    override fun toMarkup(): String {
        // Sentence 2, word 5 to sentence 3, word 1 with text hi gives {"2,5~3,1|hi"}, while equal
        // ends give {"2,5|hi"}.
        val start = "${quoteData.sentenceStart},${quoteData.wordStart}"
        val end = "${quoteData.sentenceEnd},${quoteData.wordEnd}"
        if (start == end) {
            return "{\"${start}|${quoteData.quoteText}\"}"
        } else {
            return "{\"${start}~${end}|${quoteData.quoteText}\"}"
        }

    }

    fun buildSpannable(): CharSequence {
        val spannableString = SpannableString("\"${quoteData.quoteText}\" ")

        clickHandler?.let {
            val clickableSpan =
                StringUtils.createClickableSpan(false, action = {
                    clickHandler.onQuoteSelected(quoteData)
                })
            // Length minus one leaves the trailing space unstyled and unclickable, unlike the user
            // span.
            spannableString.setSpan(clickableSpan, 0, spannableString.length - 1, 33)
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

        spannableString.setSpan(colorSpan, 0, spannableString.length - 1, 33)
        return spannableString
    }

}
