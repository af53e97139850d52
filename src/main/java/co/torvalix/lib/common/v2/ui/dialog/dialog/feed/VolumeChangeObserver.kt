package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import co.torvalix.lib.common.v2.tryCatch
import unnamed.VolumeManager

/**
 * Mutes playback while the volume is turned down to zero.
 */
class VolumeChangeObserver : VolumeManager.VolumeListener() {

    /**
     * State changes are ignored; only the volume level matters.
     */
    override fun onMuteChanged(muted: Boolean) {
    }

    override fun onVolumeChange(volume: Int) {
        tryCatch({
            // Zero or below mutes, and any positive volume unmutes.
            val isTurnOff = volume <= 0
            VolumeManager.muted = isTurnOff
        })
    }

}
