/*
 * Implements the more-actions panel listener for one read-after feed row, and every action is
 * keyed by the row's hash. Delete and pin go through FeedViewModel, each with a small callback
 * object. The pin callback flips currentPagePinned, and report passes that same state object on to
 * the report page.
 */
package co.torvalix.user.v2.ui.info

import android.content.Context

import androidx.compose.runtime.MutableState

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.bean.user.UserReadAfterFeedData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import unnamed.AppUrls

import unnamed.MoreActionPanel
import unnamed.ShareHelper

/**
 * “更多”面板的各动作实现：
 * - share：分享链接
 * - pin：置顶动作（回调中切换本地状态）
 * - delete：删除（回调中通知 pageModel）
 * - report：打开举报页，透传置顶状态
 */
class UserFeedRowMoreActions(
    private val feedViewModel: FeedViewModel,
    private val data: UserReadAfterFeedData,
    private val pageModel: UserInfoPageViewModel,
    private val currentPagePinned: MutableState<Boolean>,
    private val activity: BaseRootActivity,
    private val context: Context
) : MoreActionPanel.MoreActionListener {

    override fun share() {
        // The shared text is only the download URL built from the hash, and the share event is
        // tracked before the share sheet opens.
        val shareUrl = AppUrls.getDownloadUrl(data.hash)
        AppEventUtils.trackHash("share_mimic", data.hash)
        ShareHelper.shareText(context, shareUrl)
    }

    override fun delete() {
        // The API token is read from app preferences at click time rather than held by this class.
        val token = AppGlobals.appPre.apiToken
        feedViewModel.delete(
            false,
            data.hash,
            token,
            UserFeedRowDeleteAction(pageModel, data)
        )
    }

    override fun report() {
        val share = ShareDialogCommonSkipData(data.hash).apply {
            isDialog = false
            // The MutableState itself is passed, not its value, so the report page reads the pin
            // state as it is when accessed.
            isPin = currentPagePinned
        }
        PageUtils.openReport(activity, ReportSealed.DialogOrReadAfter(share))
    }

    override fun pin() {
        // Sends the state from before the toggle. For example, false is sent and the callback then
        // flips it to true.
        feedViewModel.pinToTop(
            false,
            data.hash,
            currentPagePinned.value,
            UserFeedRowPinAction(currentPagePinned)
        )
    }
}
