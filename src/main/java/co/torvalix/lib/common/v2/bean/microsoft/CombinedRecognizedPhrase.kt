/*
 * Holds one combined phrase per channel, in display, ITN, lexical and masked forms.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class CombinedRecognizedPhrase(
    val channel: Int,
    val display: String,
    val itn: String,
    val lexical: String,
    val maskedITN: String
)
