/*
 * Shows a bottom drawer of actions for one comment and passes the chosen action to a
 * CommentMoreActionListener. showReportActionView stores the context, comment hash and comment
 * data in fields, then builds the drawer. The logged-in user's own comment gets a delete item
 * behind a confirmation dialog, and anyone else's gets block and report items. onItemClick offers
 * the same actions by position and reads those stored fields, so showReportActionView must run
 * before it. Deleting, reporting and blocking are not done here: the listener does them, and
 * blocking first goes through BlockViewModel.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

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
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.AppUrls
import unnamed.ChunkedLogger
import unnamed.ToastUtils

class CommentMoreAction(private val action: CommentMoreActionListener) {
    private val logTag = "CommentMoreAction"

    /**
     * Holds the comment from the latest showReportActionView call. The delete and report callbacks
     * read these fields when clicked, so a later call changes what an open drawer acts on.
     */
    private var commentHash = ""
    private var commentData: CommentNetData? = null

    private lateinit var mHolderContext: Context
    /**
     * Chooses in onItemClick whether position 0 copies a link or reports, and is passed on to
     * onDeleteComment; showReportActionView resets it to false.
     */
    private var copyMode = false
    fun onItemClick(position: Int) {
        // Fails early when used before showReportActionView has set the context
        mHolderContext
        // Position 0 copies or reports, position 1 asks before deleting, and any other position
        // does nothing.
        when (position) {
            0 -> {
                if (copyMode) {
                    // AppUrls builds the link from the stored hash, and it is then put on the
                    // clipboard.
                    val shareUrl = AppUrls.getDownloadUrl(commentHash)
                    AppUtil.copyToClipboard(
                        mHolderContext,
                        shareUrl
                    )
                } else {
                    action.onReportComment(commentHash, commentData)
                }
            }

            1 -> {
                // onDeleteComment runs only if the user confirms; cancelling calls nothing.
                ConfirmDialogHelper.show(
                    mHolderContext,
                    R.drawable.l10_icon_warn_06,
                    getString(R.string.ui_popup_delete),
                    getString(R.string.ui_popup_delete_commnets),
                    onConfirm = object : ConfirmCallback {
                        override fun onConfirm() {
                            action.onDeleteComment(commentHash, copyMode)
                        }
                    })
            }
        }

    }

    fun showReportActionView(
        context: Context,
        commentHash: String,
        commentUserHash: String,
        mainUserHash: String,
        commentData: CommentNetData,
        blockViewModel: BlockViewModel,
    ) {
        ChunkedLogger.error(
            logTag,
            "commentHash $commentHash commentUserHash $commentUserHash mainUserHash $mainUserHash"
        )
        this.mHolderContext = context
        copyMode = false
        this.commentHash = commentHash
        this.commentData = commentData
        // The cast throws ClassCastException unless the context is a BaseRootActivity.
        BottomDialogUtils.showDrawerCompose(context as BaseRootActivity) { dialog ->
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Compares the comment author's hash with the logged-in user's hash. If they are
                // equal, only delete is offered; otherwise block and report are shown.
                if (commentUserHash == AppGlobals.userPre.userHash) {
                    // The drawer is dismissed before the confirmation opens, so only one dialog is
                    // on screen.
                    ShareDialogItem(
                        icon = R.mipmap.common_trash_s_red,
                        text = R.string.ui_delete, onClickItem = {
                            dialog.dismiss()
                            ConfirmDialogHelper.show(
                                mHolderContext,
                                R.drawable.l10_icon_warn_06,
                                getString(R.string.ui_popup_delete),
                                getString(R.string.ui_popup_delete_commnets),
                                onConfirm = object : ConfirmCallback {
                                    override fun onConfirm() {
                                        // Reads the field, not the captured parameter, so it
                                        // deletes the comment from the most recent
                                        // showReportActionView call.
                                        action.onDeleteComment(this@CommentMoreAction.commentHash, copyMode)
                                    }
                                })
                        }, isDelete = true
                    )
                } else {
                    ShareDialogItem(
                        icon = R.mipmap.common_block_s_grey,
                        text = R.string.share_pop_block,
                        onClickItem = {
                            blockViewModel.commentBlock(commentHash) {
                                // Joins the success text and the block label with no separator
                                // between them.
                                val s = context.getString(R.string.ui_success) + context.getString(R.string.share_pop_block)
                                ToastUtils.show(s)
                                action.onBlockComment(commentHash)
                                dialog.dismiss()
                            }
                        }
                    )
                    ShareDialogItem(
                        icon = R.drawable.l10_icon_share_to_repot,
                        text = R.string.share_pop_report,
                        onClickItem = {
                            dialog.dismiss()
                            action.onReportComment(
                                this@CommentMoreAction.commentHash,
                                this@CommentMoreAction.commentData
                            )
                        }
                    )
                }
                // Adds 20dp of space below the items.
                Spacer(modifier = Modifier.size(20.dp))

            }
        }
    }

    /**
     * Resolves strings through the stored context, which needs showReportActionView to have run
     * first.
     */
    private fun getString(resId: Int): String = mHolderContext.getString(resId) ?: ""

    interface CommentMoreActionListener {
        fun onDeleteComment(commentHash: String, copyMode: Boolean)
        fun onReportComment(commentHash: String, data: CommentNetData?)
        fun onBlockComment(commentHash: String)
    }

}
