/*
 * Carries a media path, a WAV audio path and a duration, all serializable.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class VideoClipResultData(val mediaPath: String, val mediaAudioWav: String, val mediaDuration: Long) : Serializable
