/*
 * Shows the comment list for a dialog detail screen and handles playing comment audio, jumping to
 * quoted passages, and copy, translate and intro-edit popups. Pull-to-refresh and load-more ask
 * commentViewModel for pages, but the list itself is redrawn from
 * detailViewModel.commentsLiveData. All five view models come from the activity's store, so other
 * screens in that activity see the same instances. Comment audio runs through AudioMediaPlayer,
 * which calls back into onPlaybackChanged to update the adapter. The observers in initialized()
 * use adapterHolder, which setupViews() creates, so setupViews() must run first.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.runOnMain
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentMediaPlayingData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogDetailContentBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.AudioMediaPlayer
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.CommentListFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.CopyAndTransPop
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.BaseCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRankViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DetailCommentAdapter
import unnamed.DialogActionListener
import unnamed.EventBusPoster
import unnamed.LoadMoreController
import unnamed.ToastUtils
import unnamed.UserInfoView

/*
对话详情页的评论列表
职责：展示对话评论列表，管理评论音频播放，以及处理评论的各种交互
播放控制：AudioMediaPlayer
*/
class DetailCommentNewFragment : CommentListFragment<M12FragmentDialogDetailContentBinding>(),
    IntroEditDialog.IntroEditListener, AudioMediaPlayer.PlaybackListener, DialogActionListener {

    // 1. 核心 ViewModel 初始化 (统一使用 Activity 作用域的 createViewModelLazy)
    private val dialogViewModel by createViewModelLazy(
        viewModelClass = DialogViewModel::class,
        storeProducer = { requireActivity().viewModelStore },         // viewModelStore: 管理 ViewModel 生命周期
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }, // factory: 提供构造 ViewModel 的工厂
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }    // extras: 额外的创建参数
    )
    private val detailViewModel by createViewModelLazy(
        DialogDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val commentViewModel by createViewModelLazy(
        DialogCommentViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val feedViewModel by createViewModelLazy( // FeedViewModel 当前未使用，保持初始化
        FeedViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val readsRankViewModel by createViewModelLazy(
        DialogReadsRankViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    // 2. 内部状态与工具
    private lateinit var adapterHolder: DetailCommentAdapter // Adapter 的持有者
    /**
     * Only its reset() is called from this class after each list emission; the refresh and
     * load-more listeners are registered on it in setupViews().
     */
    private val loadMoreController = LoadMoreController() // 负责下拉刷新和上拉加载的控制器

    private var introDialog: IntroEditDialog? = null       // 编辑简介对话框
    private var copyPop: CopyAndTransPop? = null           // 复制和翻译弹窗
    /**
     * Kept apart from playingCommentHash: this one follows readsRankViewModel's selected item for
     * updateRunState, while the other tags this fragment's own comment audio.
     */
    private var playingHash: String = ""                   // 当前选中的 Read 对象哈希 (用于列表播放状态更新)
    private var audioPlayer: AudioMediaPlayer? = null      // 评论音频播放器
    private var playingCommentHash: String = ""            // 当前播放的评论哈希
    /**
     * Public and left true until a comment matching the skip target's parent hash is found, so
     * each list emission retries the jump until one succeeds.
     */
    var needsScroll: Boolean = true                        // 是否需要自动滚动到目标位置
    private val logTag = "DetailCommentNewFragment"


    // 3. 宿主查找：父 Fragment 优先，其次 Activity
    private val host: UserInfoView? get() = (parentFragment as? UserInfoView) ?: (requireActivity() as? UserInfoView)

    // 4. 生命周期与 UI 初始化
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): M12FragmentDialogDetailContentBinding {
        return M12FragmentDialogDetailContentBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View) {
        // a) Adapter 初始化
        adapterHolder = DetailCommentAdapter(this)

        with(mBinding) {
            // b) RecyclerView 绑定
            adapterHolder.attachRecyclerView(rvList)

            // c) 下拉刷新和上拉加载 (注册回调)
            with(loadMoreController) {
                // 注册：下拉刷新时调用 loadCommentList(isTop=true)
                addRefreshListener(srListView) {
                    // Both listeners request the same parent hash and last argument 1; only the
                    // leading flag differs, true for refresh and false for load-more.
                    commentViewModel.loadCommentList(true, commentViewModel.mSkipData.parentHash, 1)
                }
                // 注册：上拉加载时调用 loadCommentList(isTop=false)
                addLoadMoreListener(rvList, 0) {
                    commentViewModel.loadCommentList(false, commentViewModel.mSkipData.parentHash, 1)
                }
            }

            // d) 空状态 UI
            viewNullImg.setImageResource(R.drawable.m12_img_comment_none)
            viewNullText.text = getString(R.string.comments_nocomment)

            // e) 关闭按钮点击
            ivMFDDCClose.setOnClickListener {
                // The close button doesn't finish anything here; it only posts an event with false
                // and an empty string for whoever listens.
                EventBusPoster.INSTANCE.postDialogDetailComment(false, "")
            }
        }
    }

    override fun initialized() {
        // a) 音频播放器初始化 (绑定回调到 Fragment)
        audioPlayer = AudioMediaPlayer(this).also { it.initAudioListener() }

        // b) 观察评论列表数据 (核心数据流)
        detailViewModel.commentsLiveData.observe(viewLifecycleOwner) { detailData ->
            with(mBinding) {
                // Runs on every emission, whatever triggered it, so both the refresh spinner and
                // the load-more state end once new data arrives.
                srListView.isRefreshing = false       // 关闭刷新动画
                loadMoreController.reset()            // 重置加载状态
                // 将 VM 的数据传递给 Adapter
                adapterHolder.setDialogDetailData(detailData, commentViewModel.hasNextTrail())

                // 驱动自动滚动到目标位置
                scrollToTargetComment()

                // 空数据和占位 UI 控制
                val noIntro = TextUtils.isEmpty(detailData.titleData?.introText)
                val noComments = (detailData.commentList?.size ?: 0) == 0
                // The placeholder shows only when both are missing; for example, an empty intro
                // with a null comment list shows it, while an empty intro with 2 comments hides
                // it.
                groupNullData.setVisibleOrInvisible(noIntro && noComments)

                // 首次加载时滚动到跳转目标评论
                if (needsScroll) {
                    val list = adapterHolder.getItems()
                    val targetComment = list.firstOrNull {
                        // The jump target is the first CommentNetData whose localParentHash equals
                        // the skip data's parent hash; other item types in the list are skipped.
                        it is CommentNetData && it.localParentHash == commentViewModel.mSkipData.parentHash
                    }
                    if (targetComment != null) {
                        val posi = list.indexOf(targetComment)
                        val manager = rvList.layoutManager as LinearLayoutManager
                        // The index is taken now, but the scroll is posted with a 20 ms delay so
                        // that it runs after this observer callback has returned.
                        rvList.postDelayed({
                            manager.scrollToPositionWithOffset(
                                posi, 0
                            )
                        }, 20)
                        needsScroll = false
                    }
                }
            }

        }

        // c) 观察头部状态 (评论数/浏览数)
        detailViewModel.statusLiveData.observe(viewLifecycleOwner) { statusData ->
            val totalCount = statusData.comments + statusData.reads
            // Comments and reads are added into one label; for example, 3 comments and 4 reads
            // show "7", and a total of 0 leaves the text empty.
            mBinding.tvMFDDCCount.text = if (totalCount > 0) totalCount.toString() else ""
        }

        // d) 观察用户信息更新
        dialogViewModel.followStatusLive.observe(viewLifecycleOwner) {
            adapterHolder.setCreatorUser2(it)
        }

        // e) 观察 Read 对象的播放状态更新
        readsRankViewModel.playingState.observe(viewLifecycleOwner) {
            adapterHolder.updateRunState(playingHash, it.playing, it.progress)
        }

        // f) 观察 Read 对象被选中 (用于更新 playingHash)
        readsRankViewModel.currentSelectedComment.observe(viewLifecycleOwner) {
            // A null selection clears the hash to an empty string, so later playing-state updates
            // are applied with that empty hash.
            playingHash = it?.hash ?: ""
        }
    }

    // 5. 事件分发与交互
    // 用户信息回调交给宿主 (UserInfoView)
    override fun onUserInfoLoaded(response: UserInfoNetResponse?, commentHash: String) {
        host?.onClickPresentComment(response, commentHash)
    }

    override fun getCommentViewModel(): BaseCommentViewModel {
        return commentViewModel
    }

    // 举报评论
    override fun onReportComment(hash: String, model: CommentNetData?) {
        openDialogShare(requireActivity(), false, hash)
    }

    // 通过 PageUtils 跳转举报页
    fun openDialogShare(activity: Activity, isSimple: Boolean, hash: String) {
        val data = ShareDialogCommonSkipData(hash).also {
            it.isDialog = isSimple
        }
        PageUtils.openReport(activity, ReportSealed.DialogOrReadAfter(data))
    }

    // 音频播放触发
    override fun onMediaClick(commentHash: String, mediaPath: String) {
        // Dialog playback and any earlier comment clip are paused first, so only one audio source
        // plays at a time.
        detailViewModel.pauseMedia()
        audioPlayer?.pauseMedia()
        // The hash is set before play so that onPlaybackChanged tags the state with the
        // comment now playing.
        playingCommentHash = commentHash
        audioPlayer?.play(requireContext(), mediaPath)
    }

    // 加载评论回复
    override fun onHashChanged(parentHash: String, isLoaded: Boolean) {
        // The isLoaded flag is passed inverted, and the last argument is always true from here.
        commentViewModel.loadCommentReplies(parentHash, !isLoaded, true)
    }

    // 由复制/翻译弹窗的翻译动作触发
    override fun refreshDialog() {
        detailViewModel.loadIntroTrans()
    }

    // 6. 滚动与引用交互
    // 滚动到宿主指定的目标评论并选中
    private fun scrollToTargetComment() {
        // 检查是否需要定位到目标评论
        if (!detailViewModel.consumePendingEntry()) return

        // 检查登录和用户ID
        host?.takeIf { it.hasTargetComment }?.let {
            // The host's targetCommentHash finds the list index, and both it and targetReplyHash
            // are passed to findComment.
            val userId = it.targetCommentHash
            val userName = it.targetReplyHash

            // A negative index means the comment isn't in the adapter, so no scroll or selection
            // happens.
            adapterHolder.findCommentIndex(userId).takeIf { i -> i >= 0 }?.let { foundIndex ->
                // 1. 尝试滚动 RecyclerView 到找到的索引
                mBinding.rvList.scrollToPosition(foundIndex)

                // 2. 查找 CommentNetData 对象，延时后选中
                commentViewModel.findComment(userId, userName)?.let { comment ->

                    runOnMain {
                        // The pause and reply selection wait 800 ms after the scroll, inside a
                        // main-thread block.
                        CoroutinesTask().launchDelayRequest(800) {
                            // 暂停媒体播放
                            detailViewModel.pauseMedia()
                            // 选中目标评论
                            commentViewModel.setReplyingComment(comment)
                        }

                    }


                }
            }
        }
    }

    // 根据引用的句子/单词区间计算起止时间，交给 detailViewModel
    override fun onQuoteClick(commentHash: String, quoteData: LocalQuoteWordData) {
        val localDialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        val list = localDialogDetail.sentenceList ?: return

        // -1 marks a time that was not found; a bound stays -1 if its sentence or word index is
        // out of range or its token is null.
        var startTime = -1L
        var stopTime = -1L

        // Both sentence indices must be valid before either word is looked up; each word index is
        // then checked against its own sentence's tokens.
        list.takeIf { quoteData.sentenceStart in 0 until it.size && quoteData.sentenceEnd in 0 until it.size }
            ?.let { sentences ->

                sentences[quoteData.sentenceStart].wordTokens.takeIf { quoteData.wordStart in 0 until it.size }?.let { wordTokens ->
                    startTime = wordTokens[quoteData.wordStart]?.start ?: -1L
                }

                // For example, sentenceStart 0, wordStart 2, sentenceEnd 1, wordEnd 0 takes start
                // from sentence 0's third token and stop from sentence 1's first token.
                sentences[quoteData.sentenceEnd].wordTokens.takeIf { quoteData.wordEnd in 0 until it.size }?.let { wordTokens ->
                    stopTime = wordTokens[quoteData.wordEnd]?.stop ?: -1L
                }

            }

        // The play range is set only when both bounds were found; the code doesn't check that
        // start comes before stop.
        if (startTime != -1L && stopTime != -1L) {
            detailViewModel.setMediaPlayOrder(startTime, stopTime)
        }

    }

    // 7. 弹窗管理
    /** 显示复制和翻译弹窗 */
    override fun showCopyMenu(clickView: View) {
        // The popup is created on first use and then reused with the same listener.
        if (copyPop == null) {
            copyPop = CopyAndTransPop(requireContext(), copyListener)
        }
        copyPop?.showAsDropDown(clickView)
    }

    /** 编辑简介弹窗回调 */
    override fun onIntroSubmitted(introText: String) {
        detailViewModel.editIntro(introText)
        // The edit is sent to the view model first, then the dialog is dismissed.
        introDialog?.dismiss()
    }

    /** 显示简介编辑弹窗 */
    override fun showIntroDialog(introText: String) {
        if (introDialog == null) {
            // Created once and reused; setIntro runs before every show so the dialog always opens
            // with the text passed in.
            introDialog = IntroEditDialog(requireContext(), this)
        }
        introDialog?.setIntro(introText)
        introDialog?.show()
    }

    // 8. 生命周期与 EventBus
    /** AudioMediaPlayer 播放状态回调，同步到评论列表 */
    override fun onPlaybackChanged(isPlaying: Boolean, progress: Int) {
        // Stopped or paused playback is sent as an empty path with progress -1; while playing, a
        // null fileUri also becomes an empty path.
        val playingData = LocalCommentMediaPlayingData(
            playingCommentHash,
            if (isPlaying) audioPlayer?.fileUri ?: "" else "",
            if (isPlaying) progress else -1
        )
        adapterHolder.updateMediaPlaying(playingData)
    }

    override fun onPause() {
        // Pauses comment audio whenever the fragment pauses, so a clip doesn't keep playing in the
        // background.
        audioPlayer?.pauseMedia() // 暂停音频
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration follows the view: it starts in onViewCreated and ends in onDestroyView, so
        // a recreated view registers again without a double registration.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubsribe(msg: EventBusMessage) {
        when (msg.channel) {
            "READAFTER_COMMENT" -> {
                // Messages on this channel are expected to carry a CommentNetData; messages on any
                // other channel are ignored.
                val comment = msg.data as CommentNetData
                readsRankViewModel.toggleSelectedComment(comment)
            }
        }
    }

    // 监听复制/翻译弹窗的动作
    private val copyListener = object : CopyAndTransPop.CopyAndTransListener {
        /** 复制逻辑 */
        override fun onCopy() {
            // The copied text is whatever buildIntroDisplay() builds, and the toast appears only
            // when copyToClipboard returns true.
            val copyText = detailViewModel.buildIntroDisplay()
            // 复制到剪贴板，成功时提示
            if (AppUtil.copyToClipboard(AppGlobals.gContext, copyText)
            ) {
                ToastUtils.show(R.string.ui_copy_sucess)
            }
        }

        override fun onTranslate() {
            // Translation goes through the same path as refreshDialog(), which asks
            // detailViewModel to load the intro translation.
            refreshDialog()
        }
    }
}
