/*
 * Holds quote text plus sentence and word index bounds; -1 marks each bound as unset.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalQuoteWordData(
    val quoteText: String = "",
) {
    var sentenceStart = -1
    var sentenceEnd = -1
    var wordStart = -1
    var wordEnd = -1
}
