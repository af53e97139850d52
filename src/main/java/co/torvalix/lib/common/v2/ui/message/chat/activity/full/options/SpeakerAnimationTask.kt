/*
 * Moves the speaker icon of TranslateAndContextItem one frame per run, cycling through frames 0,
 * 1, 2 and back to 0.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full.options

import androidx.compose.runtime.MutableState

import co.torvalix.lib.common.v2.R

import java.util.TimerTask

class SpeakerAnimationTask(
    private val isPlaying: MutableState<Boolean>,
    private val image: MutableState<Int>
) :
    TimerTask() {
    /**
     * When not playing it always resets to frame 0; a value outside the three frames is left
     * unchanged.
     */
    override fun run() {
        if (!isPlaying.value) {
            image.value = R.mipmap.repeat_speaker_s_green_0
        } else if (image.value == R.mipmap.repeat_speaker_s_green_0) {
            image.value = R.mipmap.repeat_speaker_s_green_1
        } else if (image.value == R.mipmap.repeat_speaker_s_green_1) {
            image.value = R.mipmap.repeat_speaker_s_green_2
        } else if (image.value == R.mipmap.repeat_speaker_s_green_2) {
            image.value = R.mipmap.repeat_speaker_s_green_0
        }
    }
}
