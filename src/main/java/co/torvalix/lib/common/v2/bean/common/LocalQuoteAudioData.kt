/*
 * Turns the duration and the playback position into whole-count labels; any negative playingCut,
 * -1 by default, means not playing, so getPlayingText returns an empty string.
 */
package co.torvalix.lib.common.v2.bean.common

import kotlin.math.ceil

data class LocalQuoteAudioData(
    val mediaPath: String,
    val duration: Long,
) {
    var playingCut: Long = -1

    private fun formatText(duration: Long): String {
        // Divides by 1000 and rounds up: 1500 gives "2" and 1000 gives "1".
        return ceil(duration / 1000.toDouble()).toLong().toString()
    }

    fun getDurationText(timeFlag: Boolean): String {
        return formatText(duration) + if (timeFlag) "\" " else ""
    }

    fun getPlayingText(): String {
        return if (playingStatus()) formatText(playingCut) + "\" " else ""
    }

    fun playingStatus(): Boolean {
        return playingCut >= 0
    }
}
