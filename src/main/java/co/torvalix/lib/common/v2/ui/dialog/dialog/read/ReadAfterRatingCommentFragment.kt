/*
 * Shows the reply thread of the current comment in the read-after-rating dialog and plays the
 * audio attached to comments. Each update of the shared rating view model's comment list finds the
 * current comment by hash and pushes its replies into CommentItemController. Scrolling to the end
 * asks for more replies only while that comment still has a next-trail value. Media clicks record
 * the comment's hash, and AudioMediaPlayer callbacks turn play state into playing data for the
 * list. The controller is created in setupViews, and the player is created in initialized and
 * dropped in onDestroyView.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.read

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentMediaPlayingData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRatingSkipData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.databinding.M12FragmentReadAfterRatingCommentBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.AudioMediaPlayer
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.CommentListFragment
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.BaseCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRatingViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import unnamed.CommentItemController
import unnamed.LoadMoreController
import unnamed.ParentHashed
import unnamed.PatronView

/**
 * 阅后评分页面的评论Fragment
 */
class ReadAfterRatingCommentFragment :
    CommentListFragment<M12FragmentReadAfterRatingCommentBinding>(), ParentHashed,
    AudioMediaPlayer.PlaybackListener {

    // 当前评论是否还有更多回复
    private var hasNextTrail = false

    /**
     * Assigned in setupViews; refreshCommentItem, onPlaybackChanged and the creator observer throw
     * if they run before that.
     */
    private lateinit var adapterHolder: CommentItemController

    /**
     * These view models are activity-scoped, so they are shared with the host activity and its
     * other fragments.
     */
    private val readsRatingViewModel: DialogReadsRatingViewModel by activityViewModels()
    private val feedViewModel: FeedViewModel by activityViewModels()

    // 对话详情ViewModel
    private val dialogViewModel: DialogViewModel by activityViewModels()

    // 播放器
    private var audioPlayer: AudioMediaPlayer? = null

    // 跳过数据
    private var skipData: ReadAfterRatingSkipData? = null

    // 加载更多帮助类
    private val listHelper = LoadMoreController()

    // 当前播放的评论hash
    private var playingCommentHash = ""

    fun setSkipData(data: ReadAfterRatingSkipData) {
        this.skipData = data
    }

    // 刷新评论数据
    private fun refreshCommentItem(result: ArrayList<CommentNetData>) {
        // Returns early and leaves the shown replies untouched when there is no current comment or
        // the new list lacks it.
        val currentCommentHash =
            readsRatingViewModel.getCurrentCommentLiveData().value?.hash ?: return
        val targetComment = result.find { it.hash == currentCommentHash } ?: return
        // TextUtils.isEmpty treats null like empty, so either value ends paging.
        hasNextTrail = !TextUtils.isEmpty(targetComment.localNextTrail)
        // The last argument is 2 when reactByMe is the empty string and 1 otherwise.
        adapterHolder.updateReplies(
            targetComment,
            false,
            hasNextTrail,
            if (targetComment.reactByMe == "") 2 else 1
        )
    }

    /**
     * 播放指定媒体
     */
    override fun onMediaClick(hash: String, mediaPath: String) {
        listener?.showEmpty()
        // 暂停媒体
        audioPlayer?.pauseMedia()
        // Stored before play so that later playback callbacks are tagged with this comment.
        playingCommentHash = hash
        audioPlayer?.play(requireContext(), mediaPath)
    }

    /**
     * 点击引用的全文
     */
    override fun onQuoteClick(hash: String, quoteWord: LocalQuoteWordData) {
        audioPlayer?.pauseMedia()
        listener?.showQuoteWord(quoteWord)
    }

    /**
     * 点击举报
     */
    override fun onReportComment(hash: String, replyData: CommentNetData?) {
        // A null reply does nothing.
        replyData?.let { PageUtils.openReport(requireActivity(), ReportSealed.Comment(it)) }
    }

    /**
     * 播放状态变化
     */
    override fun onPlaybackChanged(isPlaying: Boolean, duration: Int) {
        // Example: playing with duration 30000 gives (hash, fileUri, 30000); stopped gives (hash,
        // "", -1). A null fileUri while playing also becomes "".
        adapterHolder.updatePlayingData(
            LocalCommentMediaPlayingData(
                playingCommentHash,
                if (isPlaying) audioPlayer?.fileUri ?: "" else "",
                if (!isPlaying) -1 else duration,
            )
        )
    }

    /**
     * 用户数据加载回来了
     */
    override fun onUserInfoLoaded(userInfo: UserInfoNetResponse?, hash: String) {
        listener?.onUserInfoLoaded(userInfo, hash)
    }

    override fun initialized() {
        // 初始化播放器
        audioPlayer = AudioMediaPlayer(this)
        audioPlayer?.initAudioListener()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        readsRatingViewModel.commentListLive.observe(viewLifecycleOwner) { result ->
            refreshCommentItem(result)
        }
        skipData?.dialogHash
        dialogViewModel.dialogDetailLiveData.observe(viewLifecycleOwner) {
            // Details without a creator are ignored, so the previously set creator stays.
            val shortDrama = it.creatorUser ?: return@observe
            adapterHolder.setCreatorUser(shortDrama)
        }
    }

    override fun setupViews(view: View) {
        adapterHolder = CommentItemController(this)
        mBinding.let {
            with(it.rvList) {
                adapterHolder.attachRecyclerView(this)
            }
            // Pull-to-refresh is disabled, so new replies only come from load-more.
            it.srListView.isEnabled = false
            // Requests the next page only while hasNextTrail is true; a missing current comment
            // sends an empty hash.
            listHelper.addLoadMoreListener(it.rvList, 0) {
                if (hasNextTrail) {
                    val currentCommentHash =
                        readsRatingViewModel.getCurrentCommentLiveData().value?.hash ?: ""
                    readsRatingViewModel.loadCommentReplies(currentCommentHash, false)
                }
            }
        }
    }

    /**
     * Resolved on every access, trying the parent fragment first and then the activity. It is null
     * when neither implements PatronView, which skips the calls.
     */
    private val listener
        get() = (parentFragment as? PatronView) ?: (requireActivity() as? PatronView)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = M12FragmentReadAfterRatingCommentBinding.inflate(inflater, container, false)

    /**
     * Hands the base class the same activity-scoped instance that feeds the list.
     */
    override fun getCommentViewModel(): BaseCommentViewModel {
        return readsRatingViewModel
    }

    override fun onDestroyView() {
        // 停止播放并丢弃播放器，下次创建视图时重新初始化
        audioPlayer?.pauseMedia()
        audioPlayer = null
        super.onDestroyView()
    }

    val logTag: String = "ReadAfterRatingCommentF"
}
