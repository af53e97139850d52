/*
 * Wraps a quoted audio clip as a span item. toText serializes it to a "{~file name|duration~}"
 * token. showSpan renders a placeholder with a duration span and, when a listener exists, a click
 * span. setProgress writes the playback position back into the shared quoteData.
 */
package co.torvalix.lib.common.v2.assist

import android.text.Spannable
import android.text.SpannableString
import co.torvalix.lib.common.v2.bean.common.LocalQuoteAudioData
import co.torvalix.lib.common.v2.util.StringUtils
import java.io.File
import unnamed.CommentItemCallback
import unnamed.DurationSpan
import unnamed.SpanData

class QuoteAudioSpanData constructor
    (val quoteData: LocalQuoteAudioData, private val autoPlay: Boolean = false,
     private val listener : CommentItemCallback? = null
    ) : SpanData {

    override fun toText(): String {
        return "{~" + File(quoteData.mediaPath).name + "|" + quoteData.getDurationText(false) + "~}"
    }

    override fun showSpan(): CharSequence {
        // Both spans cover only the placeholder character, because length - 1 leaves out the
        // trailing space. For this two-character text that is the range 0 to 1.
        val spannableString = SpannableString("\uaaaa ")
        if (listener != null) {
            val clickableSpan = StringUtils.createClickableSpan(false) {
                listener.onMediaPathSelected(quoteData.mediaPath)
            }
            spannableString.setSpan(clickableSpan, 0, spannableString.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableString.setSpan(DurationSpan(quoteData, autoPlay), 0,
            spannableString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun setProgress(percent: Int) {
        // A negative percent stores -1. Otherwise it stores a proportional position, e.g. duration
        // 8000 at 25 gives 2000. Values above 100 are not clamped.
        quoteData.playingCut =
            (if (percent < 0) -1 else quoteData.duration * percent / 100).toLong()
    }
}
