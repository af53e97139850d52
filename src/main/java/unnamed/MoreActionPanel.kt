/*
 * Shows a Compose bottom drawer of actions for one read-after and reports the chosen action
 * through MoreActionListener. Share always comes first. selfFlag then picks the rest: pin and
 * delete on one's own profile, report on anyone else's. The listener's methods take no arguments,
 * so the listener must already know which read-after the drawer was opened for and whether it is
 * pinned.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem

/**
 * The "more" drawer of a read-after on a profile feed (UserInfoActionHolder.showReadAfterDialog):
 * share its link; on one's own profile pin / unpin it and delete it (after a confirmation), on
 * another's report it. Each item closes the drawer and hands the choice to the listener.
 */
class MoreActionPanel(private val listener: MoreActionListener) {

    /** [pinned]: the read-after is pinned now; [selfFlag]: the profile is the signed-in user's. */
    fun show(context: Context, hash: String, pinned: Boolean, selfFlag: Boolean) {
        // The context must be a BaseRootActivity; any other context makes this cast throw.
        BottomDialogUtils.showDrawerCompose(context as BaseRootActivity) { dialog ->
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShareDialogItem(R.drawable.l10_icon_share_to_more, R.string.ui_share, {
                    dialog.dismiss()
                    listener.share()
                })
                if (selfFlag) {
                    // The icon and the label both follow pinned, so the item names the action it
                    // will take: a pinned read-after shows unpin. pin() is not told the current
                    // state, so the listener must flip it itself.
                    ShareDialogItem(
                        if (pinned) R.mipmap.common_pin_slash_s_grey else R.mipmap.common_pinned_s_grey,
                        if (pinned) R.string.mypage_timeline_label_unpinned else R.string.mypage_timeline_label_pinned,
                        {
                            dialog.dismiss()
                            listener.pin()
                        })
                    ShareDialogItem(R.mipmap.common_trash_s_red, R.string.ui_delete, {
                        dialog.dismiss()
                        // The drawer closes before the confirmation opens. delete() runs only when
                        // the user confirms; dismissing the confirmation calls nothing on the
                        // listener.
                        ConfirmDialogHelper.show(
                            context,
                            R.drawable.l10_icon_warn_06,
                            context.getString(R.string.ui_popup_delete),
                            onConfirm = object : ConfirmCallback {
                                override fun onConfirm() {
                                    listener.delete()
                                }
                            })
                    }, true)
                } else {
                    ShareDialogItem(R.drawable.l10_icon_share_to_repot, R.string.share_pop_report, {
                        dialog.dismiss()
                        listener.report()
                    })
                }
                // Fixed space below the last item of the drawer.
                Spacer(modifier = Modifier.size(20.dp))
            }
        }
    }

    interface MoreActionListener {
        fun share()
        fun delete()
        fun report()
        fun pin()
    }
}
