/*
 * One word with its confidence, and its offset and duration as text and as ticks.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class Word(
    val confidence: Double,
    val duration: String,
    val durationInTicks: Double,
    val offset: String,
    val offsetInTicks: Double,
    val word: String
)
