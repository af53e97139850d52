/*
 * Splits each precomposed Hangul syllable into initial, medial and final indexes by arithmetic and
 * appends the three table entries. Every other character is copied unchanged, and null or empty
 * text gives an empty string.
 */
package unnamed

/**
 * Hangul to Latin letters for the romanization line under Korean words (BaseWordItemStrategy),
 * syllable by syllable after the Revised Romanization tables; other characters pass through.
 */
object KoreanRomanizer {
    private const val FIRST = 0xAC00
    private const val LAST = 0xD7A3
    private val INITIALS = arrayOf(
        "g", "kk", "n", "d", "tt", "r", "m", "b", "pp", "s", "ss", "", "j", "jj", "ch", "k", "t", "p", "h"
    )
    private val MEDIALS = arrayOf(
        "a", "ae", "ya", "yae", "eo", "e", "yeo", "ye", "o", "wa", "wae", "oe", "yo",
        "u", "wo", "we", "wi", "yu", "eu", "ui", "i"
    )
    private val FINALS = arrayOf(
        "", "k", "k", "k", "n", "n", "n", "t", "l", "k", "m", "l", "l", "l", "p", "l",
        "m", "p", "p", "t", "t", "ng", "t", "t", "k", "t", "p", "t"
    )

    fun romanize(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (c in text) {
            val code = c.code
            if (code in FIRST..LAST) {
                // For example, 한 (0xD55C) gives index 10588. 10588 / 588 = 18 (h), 10588 % 588 = 4
                // and 4 / 28 = 0 (a), and 10588 % 28 = 4 (n), which makes han.
                val index = code - FIRST
                // 588 is 21 medials times 28 finals, the number of syllables per initial.
                sb.append(INITIALS[index / (21 * 28)])
                sb.append(MEDIALS[(index % (21 * 28)) / 28])
                sb.append(FINALS[index % 28])
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }
}
