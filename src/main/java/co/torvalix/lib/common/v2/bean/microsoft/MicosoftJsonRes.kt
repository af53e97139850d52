/*
 * Holds one result: combined and individual recognized phrases, source, timestamp, and duration as
 * text plus a Long tick count.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class MicosoftJsonRes(
    val combinedRecognizedPhrases: List<CombinedRecognizedPhrase>,
    val duration: String,
    val durationInTicks: Long,
    val recognizedPhrases: List<RecognizedPhrase>,
    val source: String,
    val timestamp: String
)
