package unnamed

import android.text.SpannableStringBuilder

/**
 * Replaces every match of [regex] by [transform]'s result, keeping the spans of this text and of each replacement
 * (kotlin.text's replace gives a plain String). The result is a SpannableStringBuilder.
 */
fun CharSequence.replace(regex: Regex, transform: (MatchResult) -> CharSequence): CharSequence {
    val result = SpannableStringBuilder(this)
    // Last match first, so the offsets of the earlier ones stay valid.
    for (match in regex.findAll(this).toList().asReversed()) {
        result.replace(match.range.first, match.range.last + 1, transform(match))
    }
    return result
}
