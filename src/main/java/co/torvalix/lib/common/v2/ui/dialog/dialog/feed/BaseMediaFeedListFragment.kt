/*
 * Hosts a feed of media dialogs as a list with pull-to-refresh and load-more. Subclasses fetch
 * pages through loadData, and the page stored under currentDialogHash is shown whenever the
 * activity-scoped MediaFeedViewModel publishes its page map. Most item callbacks from
 * FeedDialogView end in skipDialogDetail, which first syncs dialog status into the view model and
 * then starts the detail screen. Playback is held by itemAction: it is paused in onPause and
 * before user info is passed on, while onResume reapplies cached status and tags this hash as the
 * current feed. Comment results and present-dialog clicks go up to a Named parent fragment, or
 * else to the activity.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.FeedDialogInfoData
import co.torvalix.lib.common.v2.bean.dialog.FeedMediaPageData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.databinding.M12FragmentFeedBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel
import unnamed.AppUrls
import unnamed.FeedDialogView
import unnamed.LoadMoreController
import unnamed.Logger
import unnamed.Named
import unnamed.OptionDialog
import unnamed.ShareHelper

/* 对话feed基础关系处理类 */
abstract class BaseMediaFeedListFragment : BaseBindingFragment<M12FragmentFeedBinding>(), FeedDialogView {
    private val logTag = "BaseMediaFeedListFragme"
    /**
     * Key that picks this page out of pageMapLiveData and tags status syncs and like updates;
     * while it is empty the page observer shows nothing.
     */
    abstract val currentDialogHash: String
    /**
     * Scoped to the activity, so every fragment of that activity shares the same view model
     * instances.
     */
    private val mediaFeedViewModelDelegate = activityViewModels<MediaFeedViewModel>()
    private val commentInputViewModelDelegate = activityViewModels<CommentInputViewModel>()
    private val feedViewModelDelegate = activityViewModels<FeedViewModel>()
    val mediaFeedViewModel: MediaFeedViewModel get() = mediaFeedViewModelDelegate.value
    val itemAction = MediaFeedItemAction()
    val loadingHelper = LoadMoreController()
    /**
     * Called with true by the retry button and pull-to-refresh, and with false by the load-more
     * listener.
     */
    abstract fun loadData(isFirst: Boolean)
    /**
     * Shows or hides the loading group and starts or stops its frame animation; the body runs
     * inside tryCatchFinally, and the cast there throws if the view holds a drawable that is not
     * an AnimationDrawable.
     */
    fun updateFirstLoadingAnim(show: Boolean) {
        tryCatchFinally({
            mBinding.groupLoading.setVisibleOrGone(show)
            val anim = mBinding.viewLoadingAnim.drawable as AnimationDrawable
            if (show) anim.start() else anim.stop()
        })
    }

    /**
     * The default false stops the refresh spinner and resets the load-more controller; true shows
     * the spinner and marks the controller as loading.
     */
    fun resetListLoadingStatus(isLoading: Boolean = false) {
        //是否加载中
        mBinding.srListView.isRefreshing = isLoading
        if (isLoading) {
            loadingHelper.markLoading()
        } else {
            loadingHelper.reset()
        }
    }

    fun pauseAllMediaItem() {
        tryCatchFinally({ itemAction.updatePlayState(false) })
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): M12FragmentFeedBinding = M12FragmentFeedBinding.inflate(inflater, container, false)

    override fun setupViews(view: View) {
        mBinding.run {
            viewListRoot.setBackgroundResource(R.color.L10Color05)
            tvRefreshAction.setOnClickListener {
                loadData(true)
            }

            // The list is attached to itemAction before the refresh and load-more listeners are
            // registered on it.
            itemAction.attachListView(rvList)
            loadingHelper.addRefreshListener(srListView) {
                loadData(true)
            }
            loadingHelper.addLoadMoreListener(rvList, 2) {
                loadData(false)
            }
        }
    }

    abstract fun showMediaPage(data: FeedMediaPageData?)

    override fun initialized() {
        updateFirstLoadingAnim(true)
        // Each emission clears the loading status first. The first-load animation is hidden only
        // once the map holds an entry for this hash, but showMediaPage is still called with null
        // when the entry is missing.
        mediaFeedViewModel.pageMapLiveData.observe(viewLifecycleOwner) { list ->
            resetListLoadingStatus()
            currentDialogHash.let { hash ->
                if (!TextUtils.isEmpty(hash)) {
                    if (list[hash] != null) {
                        updateFirstLoadingAnim(false)
                    }
                    showMediaPage(list[hash])
                }
            }
        }

        mediaFeedViewModel.responseChangeLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) onCommentResponse(data)
        }
    }

    private fun onCommentResponse(data: ResponseChangeData<String>) {
        if (data.isSuccess) {
            // A null response becomes an empty string, which matches no branch, so only a
            // successful "RESPONSE_COMMENT" reaches the listener.
            when (data.response ?: "") {
                "RESPONSE_COMMENT" -> {
                    val listener = findListener()
                    listener?.onCommentChanged()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseMedia()
    }

    open fun onPauseMedia() {
        pauseAllMediaItem()
    }

    override fun onResume() {
        super.onResume()
        onResumeMedia()
    }

    open fun onResumeMedia() {
        // Cached status for this hash is applied before the hash is set as the current feed tag.
        mediaFeedViewModel.applyCachedDialogStatus(currentDialogHash)
        mediaFeedViewModel.setCurrentFeedTag(currentDialogHash)
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so the RecyclerView lets go of it while the view is
        // torn down.
        mBinding.rvList.adapter = null
        super.onDestroyView()
    }

    fun skipDialogDetail(
        dialogHash: String,
        openCommentList: Int = 0,
        commentHash: String = "",
        keyboardType: Long = 0L,
        lang: String = "",
        playListHash: String = "",
    ) {
        // Status is synced before the detail screen opens. Callers differ only in openCommentList:
        // onItemClick passes 0, addComment and showNickname pass 1, and onOpenDialogDetail passes
        // 30. keyboardType is forwarded as currentPosition.
        mediaFeedViewModel.syncDialogStatus(dialogHash, currentDialogHash)
        startRouterActivity(
            RouteIntents.dialogDetailIntent(
                dialogHash,
                openCommentList,
                commentHash,
                currentPosition = keyboardType,
                lang = lang,
                playListHash = playListHash,
            )
        )
    }

    open fun openShareUrl(data: FeedDialogInfoData?) {
        if (data == null) return
        val shareUrl = AppUrls.getDownloadUrl(data.hash)
        ShareHelper.shareText(requireContext(), shareUrl)
    }

    // 打开举报页面
    private fun reportDialog(activity: Activity, isDialog: Boolean, hash: String) {
        val skipData = ShareDialogCommonSkipData(hash)
        skipData.isDialog = isDialog
        PageUtils.openReport(activity, ReportSealed.DialogOrReadAfter(skipData))
    }

    /**
     * The parent fragment is checked before the activity; the result is null when neither
     * implements Named.
     */
    fun findListener(): Named? {
        return (parentFragment as? Named)
            ?: (requireActivity() as? Named)
    }

    override fun onReplySent(
        dialogHash: String,
        howMuch: Long,
        index: Int,
        mPlayListHash: String,
    ) {
        // index fills the openCommentList slot and howMuch fills keyboardType.
        skipDialogDetail(dialogHash, index, keyboardType = howMuch, playListHash = mPlayListHash)
    }


    override fun addComment(
        dialogHash: String,
        howMuch: Long,
        onCommitSuccess: () -> Unit,
    ) {
        // The dialog opens with openCommentList set to 1.
        skipDialogDetail(dialogHash, 1, keyboardType = howMuch)
    }

    override fun showDialogInfo(data: FeedDialogInfoData?) {
        if (data == null) return
        // Option index 0 shares the dialog and index 2 reports it; any other index does nothing.
        val dialog = OptionDialog(requireContext(), object : OptionDialog.Listener {
            override fun onOptionSelected(index: Int) {
                when (index) {
                    0 -> {
                        openShareUrl(data)
                    }

                    2 -> {
                        reportDialog(requireActivity(), true, data.hash)
                    }
                }
            }

        })
        //分享
        val str1 = getString(R.string.ui_share)
        //举报
        val str3 = getString(R.string.chat_report)
        // Only the first and third option slots are filled, matching the indices handled in the
        // listener above.
        dialog.addOptions(str1, option3 = str3)
        dialog.show()
    }


    override fun onItemClick(dialogHash: String) {
        skipDialogDetail(dialogHash)
    }

    override fun onOpenDialogDetail(dialogHash: String) {
        skipDialogDetail(dialogHash, 30)
    }

    override fun onClickUserAvatar(userHash: String, spaceTid: String) {
        PageUtils.openFinalInfo(userHash)
    }

    override fun showNickname(dialogHash: String) {
        skipDialogDetail(dialogHash, 1)
    }

    override fun onClickDialogLiked(dialogHash: String, lastLikedState: Int) {
        // The like update runs inside LoginUtils.requireLogin and is keyed by both the tapped
        // dialog and this page's hash.
        LoginUtils.requireLogin {
            mediaFeedViewModel.updateDialogLikedState(dialogHash, lastLikedState, currentDialogHash)
        }
    }

    override fun showUserInfo(response: UserInfoNetResponse?, dialogHash: String, patron: Patron?) {
        // Media is paused before the listener gets the user info.
        pauseAllMediaItem()
        val listener = findListener()
        listener?.onClickPresentDialog(response, dialogHash, patron)
    }

    /**
     * Shares the download URL for the given hash, the same way openShareUrl does but without its
     * null check.
     */
    override fun showToast(hash: String) {
        val shareUrl = AppUrls.getDownloadUrl(hash)
        ShareHelper.shareText(requireContext(), shareUrl)
    }

    override fun onFollowResult(dialogHash: String, howMuch: Long, index: Int) {
        // howMuch is logged and then forwarded as keyboardType.
        Logger.e(logTag, "getCurrentPosition 0=" + howMuch)
        skipDialogDetail(dialogHash, index, keyboardType = howMuch)
    }

    override fun setPageIndex(pageIndex: Int) {
        itemAction.changePlayPosition(pageIndex)
    }


    override fun isPlayingAt(index: Int): Boolean {
        // A play position of -1 means nothing is playing yet, so the position that should play
        // is looked up instead.
        val targetIndex =
            itemAction.getPlayPosition().takeIf { it != -1 } ?: itemAction.findPlayPosition()
        // The item counts as playing only while the fragment is resumed. For example, with play
        // position 3, index 3 returns true only if mResumedFlag is set.
        return mResumedFlag && index == targetIndex
    }


    override fun setLikeState(isAutoPlay: Boolean, index: Int) {
        itemAction.setAutoPlay(isAutoPlay, index)
    }


    /**
     * Left empty here; a subclass may override it.
     */
    override fun setFeedStatus(status: Int) {
    }

    override fun showMessage(topicHash: String) {
    }

    // Like the two above, a page that has no use for these keeps the empty body.
    override fun showError(message: String) {
    }

    /**
     * Left empty here, like the other no-op callbacks.
     */
    override fun updateCount(id: String, count: Int) {
    }
}
