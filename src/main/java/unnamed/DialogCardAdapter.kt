package unnamed

import co.torvalix.lib.common.v2.adapter.PlayListItemDelegate
import co.torvalix.lib.common.v2.bean.dialog.DialogCard

/**
 * A play list's dialog cards (the play-list sheets), one PlayListItemDelegate row each. [isDialog]:
 * the sheet sits on a dialog's page, so tapping another card switches to that dialog, and the
 * current one stays put; otherwise any card opens its dialog.
 */
class DialogCardAdapter(isDialog: Boolean = false) : BaseAdapterHolder() {
    init {
        adapter.register(DialogCard::class.java, PlayListItemDelegate(null, isDialog))
    }
}
