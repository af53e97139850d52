package unnamed

import android.text.SpannableString
import android.text.Spanned

/** The text with the span made by [spanOf] set on every occurrence of each of [matches]. */
fun String.spanMatches(vararg matches: String, spanOf: (String) -> Any): SpannableString {
    val spannable = SpannableString(this)
    for (match in matches) {
        if (match.isEmpty()) continue
        var start = indexOf(match)
        while (start >= 0) {
            spannable.setSpan(spanOf(match), start, start + match.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = indexOf(match, start + match.length)
        }
    }
    return spannable
}
