/*
 * Shows a referral "share more" screen after checking its launch extras, then relays share actions
 * from the composed UI to clipboard, chat, report and post operations. verifyExtras stores the
 * skip data, and onSetupCreate passes it to the referral view model before setting the Compose
 * content. The share button calls showShareDialog, which publishes the pending share data to
 * shareDialogViewModel. The handlers in shareListener read that data, act on it, and most of them
 * clear it afterwards.
 */
package co.torvalix.user.v2.ui.assets

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.ShareOperateUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogData
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogMoreSkipData
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.share.ShareDialogScene
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.user.ReferralUserShareDialogViewModel
import co.torvalix.user.v2.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ShareActionListener
import unnamed.AppUrls
import unnamed.PrivacyViewModel
import unnamed.ToastUtils

/**
 *推荐分享弹窗去分享更多
 */
@AndroidEntryPoint
class ReferralUserShareDialogActivity : Hilt_ReferralUserShareDialogActivity() {
    private val referralUserShareDialogViewModel: ReferralUserShareDialogViewModel by viewModels()
    /**
     * Holds the pending share data. showShareDialog writes it, each handler reads it, and
     * ShareDialogScene gets this same instance.
     */
    private val shareDialogViewModel: ShareDialogViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()
    private val sceneViewModel: PrivacyViewModel by viewModels()
    private val blockViewModel: BlockViewModel by viewModels()

    /**
     * Assigned only in verifyExtras, so that check must succeed before onSetupCreate reads this
     * field.
     */
    private lateinit var mSkipData: ReferralShareDialogMoreSkipData

    override fun onSetupCreate() {
        // Runs before setContent, so the skip data is applied before the scenes are first
        // composed.
        referralUserShareDialogViewModel.applySkipData(mSkipData)
        setContent {
            // Closing goes through onErrFinish, and the scene's share action calls showShareDialog
            // with the clicked item's data.
            ShareMediaMoreScene(onClickClose = {
                onErrFinish()
            }, onClickShareDialog = ::showShareDialog)
            //弹窗场景
            ShareDialogScene(
                shareListener, shareDialogViewModel, feedViewModel, sceneViewModel, blockViewModel
            )
        }
    }

    private fun showShareDialog(data: ReferralShareDialogData) {
        // Wraps the item's hash and maps a null mediaType to -1. For example, data with mediaType
        // null is published with mediaType -1 and isDialog true.
        shareDialogViewModel.publishShareData(ShareDialogCommonSkipData(data.hash).apply {
            mediaType = data.mediaType ?: -1
            user = data.user
            isDialog = true
        })
    }

    private val shareListener: ShareActionListener = object : ShareActionListener {
        override fun onShare() {
            val shareData = shareDialogViewModel.shareData.value
            // This handler, like the copy-link, chat and report handlers, does nothing when no
            // share data is pending.
            if (shareData == null) return
            // The link is the download URL built from the pending item's dialogHash.
            val shareDialogUrl = AppUrls.getDownloadUrl(shareData.dialogHash)
            AppEventUtils.trackHash("share_dialog", shareData.dialogHash)
            AppUtil.copyToClipboard(this@ReferralUserShareDialogActivity, shareDialogUrl)
            // Clearing the data ends this share action, and later handlers return early until new
            // data is published.
            shareDialogViewModel.publishShareData(null)
        }

        override fun onCopyLink() {
            val shareData = shareDialogViewModel.shareData.value
            if (shareData == null) return
            val shareDialogUrl = AppUrls.getDownloadUrl(shareData.dialogHash)
            // The copy here targets AppGlobals.currentActivity, and its Boolean result controls
            // whether the success toast appears.
            val b = AppUtil.instance.copyToClipboard(
                AppGlobals.currentActivity, shareDialogUrl
            )
            if (b) ToastUtils.showShort(R.string.ui_copy_sucess)
            shareDialogViewModel.publishShareData(null)
        }

        override fun onShareToChat() {
            val shareData = shareDialogViewModel.shareData.value
            if (shareData == null) return
            startRouterActivity(RouteIntents.shareDialogToChatIntent(shareData))
            shareDialogViewModel.publishShareData(null)
        }

        override fun onReport(isDialog: Boolean) {
            val shareData = shareDialogViewModel.shareData.value
            if (shareData == null) return
            // This sets isDialog on the published object itself before it goes into the report
            // page.
            shareData.isDialog = isDialog
            PageUtils.openReport(this@ReferralUserShareDialogActivity, ReportSealed.DialogOrReadAfter(shareData))
            shareDialogViewModel.publishShareData(null)
        }

        // Unlike the handlers above, this one and onTogglePin leave the share data published.
        override fun onDelete() {
            // Delegates to ShareOperateUtils with both view models, which keeps the published
            // share data available to that helper.
            ShareOperateUtils.delete(shareDialogViewModel, feedViewModel, this@ReferralUserShareDialogActivity)
        }

        override fun onTogglePin() {
            ShareOperateUtils.pinned(shareDialogViewModel, feedViewModel)
        }

        override fun onSetSelfIntro(dialogHash: String) {
            ShareOperateUtils.onSetAsSelfIntroClick(this@ReferralUserShareDialogActivity, dialogHash, feedViewModel, shareDialogViewModel)
        }
    }


    override fun verifyExtras(): Boolean {
        // With no extras at all, this block is skipped and the check fails at the final return.
        intent?.extras?.let {
            // only an instance of exactly this class is accepted
            val data: ReferralShareDialogMoreSkipData? = if (it.containsKey("ENTER_DATA")) {
                // Reads the serialized extra and casts it, so a missing value, another type or a
                // subclass all become null.
                it.getSerializable("ENTER_DATA")?.takeIf { serializable ->
                    serializable.javaClass == ReferralShareDialogMoreSkipData::class.java
                } as ReferralShareDialogMoreSkipData?
            } else {
                null
            }
            // A null result fails verification and leaves mSkipData unassigned.
            if (data != null) mSkipData = data else return false
            // Non-null data still fails when defaultNextTrail is null or an empty string.
            return !TextUtils.isEmpty(data.defaultNextTrail)
        }
        return false
    }
}
