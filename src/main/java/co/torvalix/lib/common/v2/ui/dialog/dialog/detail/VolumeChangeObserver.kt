/*
 * Listens for volume changes and sets VolumeManager.muted to true whenever the volume drops to
 * zero or below, false otherwise.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import co.torvalix.lib.common.v2.runAction

import unnamed.VolumeManager

class VolumeChangeObserver : VolumeManager.VolumeListener() {
    override fun onVolumeChange(volume: Int) {
        runAction {
             var    muteFlag = volume <= 0
          VolumeManager.muted  = muteFlag
        }
    }

    override fun onMuteChanged(muted: Boolean) {
    }
}
