/*
 * Immutable value for one phrase: channel, speaker, status, NBest list, and offset and duration as
 * text and as ticks.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class RecognizedPhrase(
    val channel: Int,
    val duration: String,
    val durationInTicks: Double,
    val nBest: List<NBest>,
    val offset: String,
    val offsetInTicks: Double,
    val recognitionStatus: String,
    val speaker: Int
)
