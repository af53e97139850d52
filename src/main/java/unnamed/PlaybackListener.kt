package unnamed

import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlayingData

/**
 * Follows the dialog's playback (TranslationTitleViewHolder.playbackListener): the playing cut, the
 * progress, and whether it plays.
 */
interface PlaybackListener {
    fun onCutChanged(data: LocalDialogPlayingData)

    fun onProgress(p: Float)

    fun onPlayingChanged(isPlaying: Boolean)
}
