package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Text of the pinned (chosen) translation of a line, shown in bold.
 */
object SentenceFormatter {
    fun formatText(context: Context, text: String): CharSequence {
        val span = SpannableString(text)
        span.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
