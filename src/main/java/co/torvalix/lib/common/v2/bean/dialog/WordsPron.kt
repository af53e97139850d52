/*
 * Groups accents under an optional part-of-speech value; the accents list is non-null.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WordsPron(
    val pos: String?,
    val accents: List<WordsAccents>,
)
