package unnamed

import co.torvalix.lib.common.v2.view.dialog.DialogMediaView

/**
 * A tap on a DialogMediaView's play area while its own play/pause click is turned off
 * (DialogMediaView.setCustomRooClick).
 */
interface CustomRooClickListener {
    fun onClick(mediaView: DialogMediaView)
}
