/*
 * Holds one candidate with a Double confidence, four text forms and its word list.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class NBest(
    val confidence: Double,
    val display: String,
    val itn: String,
    val lexical: String,
    val maskedITN: String,
    val words: List<Word>
)
