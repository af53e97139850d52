/*
 * Runs the actions offered from a share dialog: deleting a conversation, setting it as the
 * self-introduction, and toggling its pin. Each reads the current share data from
 * ShareDialogViewModel, calls FeedViewModel, and in its success callback shows a toast or posts
 * EventBusPoster events. Each clears the share data by publishing null, either up front or on
 * success.
 */
package co.torvalix.lib.common.util

import android.app.Activity
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import unnamed.ConfirmDialogHelper
import unnamed.ConfirmCallback
import unnamed.EventBusPoster
import unnamed.ToastUtils

object ShareOperateUtils {
    /**
     * 确认后删除当前分享的会话
     */
    fun delete(shareDialogViewModel: ShareDialogViewModel, feedViewModel: FeedViewModel, activity: Activity) {
        val shareData: ShareDialogCommonSkipData = shareDialogViewModel.shareData.value ?: return
        // Cleared before the dialog appears, so cancelling the deletion still leaves the share
        // data null.
        shareDialogViewModel.publishShareData(null)
        showDeleteDialog(activity, object : ConfirmCallback {
            override fun onAffirm() {
                val userHash = AppGlobals.userPre.userHash
                feedViewModel.delete(shareData.isDialog, shareData.dialogHash, userHash) {
                    // Posted only after feedViewModel.delete succeeds, with the same dialogHash
                    // that was deleted.
                    EventBusPoster.INSTANCE.postDeleteDialog(shareData.dialogHash)
                    ToastUtils.showToast(R.string.ui_success)
                }
            }

        })
    }

    /**
     * 确认后将 hash 设为自我介绍
     */
    fun onSetAsSelfIntroClick(activity: Activity, hash: String, mFeedViewModel: FeedViewModel, shareDialogViewModel: ShareDialogViewModel) {
        ConfirmDialogHelper.showConfirmDialog(
            activity,
            R.drawable.l10_icon_warn_06,
            activity.getString(R.string.pop_self_intro_title),
            activity.getString(R.string.pop_self_intro_desc),
            callback = object : ConfirmCallback {
                override fun onAffirm() {
                    mFeedViewModel.setUserInfoSettingRepository(
                        hash,
                    ) {
                        // Unlike delete, the share data is cleared here only after the repository
                        // call succeeds, so cancelling leaves it in place.
                        shareDialogViewModel.publishShareData(null)
                        EventBusPoster.INSTANCE.postDeleteDialog(hash)
                        EventBusPoster.INSTANCE.postUserInfoRefresh()
                    }
                }
            }
        )
    }

    /**
     * 切换当前分享会话的置顶状态
     */
    fun pinned(mShareDialogModel: ShareDialogViewModel, mFeedViewModel: FeedViewModel) {
        val shareData = mShareDialogModel.shareData.value ?: return
        val pinStatus = shareData.isPin
        // A null isPin counts as unpinned and sends false; the flip in onSuccess then does nothing,
        // because isPin is null.
        val statBool = pinStatus?.value ?: false
        // Sends the current pin state rather than the target one; for example, isPin true sends
        // true, and success then sets isPin to false.
        mFeedViewModel.pinToTop(
            shareData.isDialog,
            shareData.dialogHash,
            statBool,
            onSuccess = {
                ToastUtils.showToast(R.string.ui_success)
                shareData.isPin?.value = !statBool
                mShareDialogModel.publishShareData(null)
            }
        )
    }

    /**
     * 显示删除确认弹窗
     */
    fun showDeleteDialog(activity: Activity, action: ConfirmCallback) {
        // Shares one warning icon and confirm layout with the self-intro dialog, while the caller
        // supplies the confirm action.
        ConfirmDialogHelper.showConfirmDialog(
            activity,
            R.drawable.l10_icon_warn_06,
            activity.getString(R.string.pop_dialog_delete_title),
            activity.getString(R.string.pop_dialog_delete_disc),
            callback = action
        )
    }
}
