/*
 * Shows one dialog entry and its media, its like, gift, comment and read-after counters, its
 * comment list and its read-after rank list, and routes every tap to the activity's view models or
 * to other screens. verifyExtras stores the "ENTER_DATA" entry data. initialized then branches on
 * its inAction code, starts the detail, comment and rank loads, and wires the LiveData observers.
 * The detail and the rank list load independently, and both must arrive before
 * performInitialAction runs its one-time entry action. Results from the editor, read-after,
 * translation, settings and routed screens return through activity-result launchers. EventBus
 * messages open or close the comment panel and refresh crew data, with registration in setupViews
 * matched by unregistration in onDestroy.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.ShareOperateUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.runCatchingWithLog
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CaptionsEditorSkipData
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogStatusData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTipData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.bean.dialog.TranslationUpdateSkipData
import co.torvalix.lib.common.v2.bean.message.PushCrewFailed
import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.databinding.M12ActivityDialogDetailBinding
import co.torvalix.lib.common.v2.repository.common.IUserPrepareViewHolder
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogNetPointManage
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.DialogMediaToolbarAction
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.RecordPermissionDialog
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.ui.components.MaskByDetail
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.CaptionsEditorActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ReadAfterShareActivity
import co.torvalix.lib.common.v2.ui.share.ShareDialogScene
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewLockViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRankViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUrls
import unnamed.ConfirmCallback
import unnamed.NotificationIntents
import unnamed.PrivacyViewModel
import unnamed.ToastUtils
import unnamed.UiUtils
import unnamed.DialogSkipCache
import unnamed.ReadAfterRecordSelectDialog
import unnamed.ShareActionListener
import unnamed.UserInfoView
import unnamed.DialogCallback
import unnamed.ShareHelper

/**
 * dialog详情页面
 * 用户可以不登录查看视频，只在跟视频交互的时候才要求登录。
 */
@AndroidEntryPoint
@Route(path = "/v2_dialog/detail/new/a")
class DialogDetailNewActivity : Hilt_DialogDetailNewActivity<M12ActivityDialogDetailBinding>(),
    DialogCallback, UserInfoView, IUserPrepareViewHolder.RouteListener {
    private val logTag = "DialogDetailActivity"
    /**
     * Assigned only in verifyExtras; the overridden getters, initialized, the lifecycle callbacks
     * and several handlers all read it, so they rely on verifyExtras having run first, or they
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mSkipData: DialogDetailSkipData

    /**
     * Each viewModels() delegate creates its model lazily on first access and scopes it to this
     * activity, so the instances survive configuration changes and are the same objects handed to
     * the Compose scenes in setupViews.
     */
    private val dialogDetailViewModel: DialogDetailViewModel by viewModels()

    private val dialogViewModel: DialogViewModel by viewModels()

    private val readsRankViewModel: DialogReadsRankViewModel by viewModels()

    private val dialogCommentViewModel: DialogCommentViewModel by viewModels()

    private val commentInputViewModel: CommentInputViewModel by viewModels()

    private val shareDialogViewModel: ShareDialogViewModel by viewModels()

    private val feedViewModel: FeedViewModel by viewModels()

    private val reviewLockViewModel: DialogReviewLockViewModel by viewModels()

    private val userInfoViewModel: UserInfoViewModel by viewModels()

    private val crewViewModel: CrewViewModel by viewModels()
    /**
     * Passed to ShareDialogScene together with the share, feed and block models; the activity
     * itself does not read it.
     */
    private val shareSceneModel: PrivacyViewModel by viewModels()

    private val blockViewModel: BlockViewModel by viewModels()


    /**
     * Created on the first detail that carries an active event, then reused and rebound on later
     * detail deliveries.
     */
    private var eventTipPop: DialogEventTipPop? = null

    /**
     * Set by skipCreateReadAfter and read by startReadAfter; while it is null, startReadAfter
     * returns without doing anything.
     */
    private var readAfterSkipData: DialogReadAfterSkipData? = null

    /**
     * Remembers whether the last read-after attempt wanted the camera, so the permission and
     * settings results can retry in the same mode.
     */
    private var recordVideoFlag = false

    /**
     * Tracks record-permission denials: the first denial retries the request, and a later denial
     * opens system settings. skipCreateReadAfter resets it for each new attempt.
     */
    private var permissionAsked = false
    /**
     * Keeps a second record-mode selection dialog from stacking on an open one; the dialog's
     * dismiss listener clears it.
     */
    private var readAfterDialogShown = false


    /**
     * Stays -1 until applyDialogDetail stores the loaded entry's type; it is passed to
     * getMediaHeight on each detail delivery.
     */
    private var mediaType = -1
    private var sharedHash: String = ""
    /**
     * One-shot latch for performInitialAction; once cleared, later detail or rank deliveries no
     * longer trigger the entry action.
     */
    private var needsInitialAction = true
    /**
     * -1 means no tab has been chosen yet; setTabType accepts only 0 or 1.
     */
    private var tabType: Int = -1
    private var pendingHash: String = ""
    private var pendingShowFlag: Boolean = true
    /**
     * Supplies the inflated binding that the base class exposes as mBinding.
     */
    override fun getViewBinding(): M12ActivityDialogDetailBinding {
        return M12ActivityDialogDetailBinding.inflate(layoutInflater)
    }

    /**
     * Accepts the extra only when its runtime class is exactly DialogDetailSkipData, because the
     * javaClass comparison rejects subclasses. A missing key, a different type or a null value
     * returns false. Otherwise the result depends on dialogHash: TextUtils.isEmpty treats both
     * null and "" as empty, so an entry with dialogHash "" is refused.
     */
    override fun verifyExtras(): Boolean {

        //接收页面传递参数
        val skip = intent?.extras
            ?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == DialogDetailSkipData::class.java } as DialogDetailSkipData?
            ?: return false
        // Stored before the hash check, so mSkipData is initialized even when this method returns
        // false for an empty hash.
        mSkipData = skip

        return !TextUtils.isEmpty(mSkipData.dialogHash)
    }


    /**
     * Values derived from the entry data. inAction 10 marks a remote replay, and only then is
     * parentHash exposed. hasTargetComment is true only for inAction 1, 2 or 3.
     */
    override val isRemoteReplay: Boolean
        get() = mSkipData.inAction == 10
    override val parentHashOrEmpty: String
        get() {
            return if (mSkipData.inAction == 10) mSkipData.parentHash else ""
        }
    /**
     * Unlike parentHashOrEmpty, this returns parentHash for every inAction; initialized passes it
     * to loadCommentList.
     */
    override val targetCommentHash: String
        get() = mSkipData.parentHash
    override val targetReplyHash: String
        get() = mSkipData.replayHash
    override val hasTargetComment: Boolean
        get() = mSkipData.inAction in 1..3


    /**
     * Sets the status bar and picks the theme, tracks two page-view events, registers for
     * EventBus, installs a provisional media-height listener, sends every bottom and top control
     * to mClickListener, and builds the Compose overlays.
     */
    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L00Color00, false)
        // The extras are parsed again here instead of using mSkipData. A null result selects the
        // no-animation theme, because the showActivityAnim check only passes when it is exactly
        // true.
        val skip = intent.extras
            ?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == DialogDetailSkipData::class.java } as DialogDetailSkipData?
        setTheme(
            if (skip?.showActivityAnim == true) {
                R.style.L00Activity
            } else {
                R.style.L00ActivityNoAnimation
            }
        )

        AppEventUtils.track("p_dialog_detail")
        AppEventUtils.track("p_mimic_detail")
        // Must stay paired with the unregister in onDestroy; greenrobot EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this)

        // Passing 0f makes the expanded height equal to the screen width until the real detail
        // arrives and setMediaHeight installs the listener again with the measured height.
        initMediaViewListener(0f)
        // All of these views share one listener that dispatches on view id, so a new control needs
        // both a registration here and a branch in mClickListener.
        mBinding.includeMediaActionExtend.apply {
            tvTopicTitle.setOnClickListener(mClickListener)
            ivDetailShare.setOnClickListener(mClickListener)
            ivDetailBack.setOnClickListener(mClickListener)
        }
        mBinding.includeDetailBottomAction.apply {
            llMIDDALike.setOnClickListener(mClickListener)
            llMIDDAGift.setOnClickListener(mClickListener)
            llMIDDAComment.setOnClickListener(mClickListener)
            llMIDDAShare.setOnClickListener(mClickListener)
            llMiddaMic.setOnClickListener(mClickListener)
            llMiddaDeepVocab.setOnClickListener(mClickListener)
        }
        mBinding.includeDetailBottomAction.includeCommentInput.apply {
            tvMicibnInput.setOnClickListener(mClickListener)
            tvMicibnReadAfter.setOnClickListener(mClickListener)
            tvMicibnVicab.setOnClickListener(mClickListener)
        }
        // One ComposeView hosts three overlays. The share scene works from shareDialogViewModel's
        // data, which shareDialog publishes and the mShareActionCallback handlers clear with
        // publishShareData(null).
        mBinding.composeShareView.setContent {
            ShareDialogScene(
                mShareActionCallback,
                shareDialogViewModel,
                feedViewModel,
                shareSceneModel,
                blockViewModel
            )

            // The flag state starts as false until flagLiveData first emits. The three lambdas
            // handle editing the sentences, deleting the entry and opening privacy settings.
            DetailEditorActionDialog(
                dialogDetailViewModel.flagLiveData.observeAsState(false),
                { // 编辑句子
                    launchCaptionsEditor()
                },
                { // 删除
                    showDeleteDialog()
                },
                { // 隐私
                    dialogViewModel.openPrivacySetting(this@DialogDetailNewActivity)
                },
            )
            // Receives the same "p_dialog_detail" page tag that setupViews tracks.
            MaskByDetail(
                this@DialogDetailNewActivity,
                dialogViewModel,
                dialogDetailViewModel,
                userInfoViewModel,
                crewViewModel,
                "p_dialog_detail"
            )
        }
    }

    /**
     * Codes 1 and 3 open the comment panel, and 2 also opens the input once the slide ends. Code
     * 31 waits 2 s and then asks for login before starting read-after, 32 opens the word book, and
     * 100 shares the download link. Codes 5 and 101 are deferred to performInitialAction because
     * they need loaded data. Any other code only starts the loads below.
     */
    override fun initialized() {
        when (mSkipData.inAction) {
            1 -> showCommentPanel(false)
            2 -> showCommentPanel(true)
            31 -> {
                // 延迟后先登录，再进入跟读
                mBinding.root.postDelayed({
                    LoginUtils.requireLogin { skipCreateReadAfter() }
                }, 2000L)
            }

            3 -> showCommentPanel(false)
            32 -> requestDetailWithLang()
            // post queues the share on the main thread, so it runs after initialized has finished
            // wiring the observers.
            100 -> mBinding.root.post { shareDialogLink() }
        }
        // The detail view model receives the entry data before any observer or load below is set
        // up.
        dialogDetailViewModel.applySkipData(mSkipData)
        dialogDetailViewModel.tipLiveData.observe(this) {
            handleTipData(it)
        }
        dialogDetailViewModel.statusLiveData.observe(this) {
            updateStatusNumberView(it)
        }
        dialogViewModel.getDialogDetail(mSkipData.dialogHash, mSkipData.currentPosition)
        dialogViewModel.setSkipData(mSkipData)
        // Each detail delivery resizes the media area and rebinds the views. The two
        // runCatchingWithLog blocks are separate, so a failure while binding still lets
        // performInitialAction check its gates.
        dialogViewModel.dialogDetailLiveData.observe(this) {
            runCatchingWithLog {
                setMediaHeight(dialogViewModel.getMediaHeight(mediaType))
                applyDialogDetail(it)
            }
            runCatchingWithLog {
                performInitialAction()
            }
        }
        dialogViewModel.deleteResultLive.observe(this) {
            handleResponseChange(it)
        }
        dialogCommentViewModel.initSkipData(mSkipData)
        dialogCommentViewModel.responseLive.observe(this) {
            // The comment counter increments only when handleResponse returns true. Every
            // response, successful or not, then goes to handleResponseChange for the loading
            // indicator and any follow-up.
            val commentResult = commentInputViewModel.handleResponse(it)
            if (commentResult) {
                dialogDetailViewModel.incrementComments()
            }
            handleResponseChange(it)
        }
        dialogCommentViewModel.commentListLive.observe(this) {
            dialogDetailViewModel.setCommentList(it)
        }
        dialogCommentViewModel.loadCommentList(true, targetCommentHash, 1)
        // A non-null comment opens the input as a reply to it; null passes straight to
        // updateComment.
        dialogCommentViewModel.replyLive.observe(this) {
            if (it != null) {
                replyToComment(comment = it)
            } else {
                commentInputViewModel.updateComment(it)
            }
        }
        commentInputViewModel.comment
            .observe(this) {
                dialogCommentViewModel.setReplyingComment(it)
            }
        commentInputViewModel.action
            .observe(this) {
                viewCommentInput(it)
            }
        // Null input is ignored; non-null text is submitted, and the outcome comes back on
        // responseLive above.
        commentInputViewModel.input.observe(this) {
            if (it != null) {
                dialogCommentViewModel.submitDialogNewComment(it)
            }
        }
        // pauseAction stops playback; otherwise the media is told to play the range from start to
        // end.
        commentInputViewModel.playOrder.observe(this) {
            if (it.pauseAction) {
                dialogDetailViewModel.pauseMedia()
            } else {
                dialogDetailViewModel.setMediaPlayOrder(it.start, it.end)
            }
        }

        readsRankViewModel.setDialogHash(mSkipData.dialogHash)
        // The rank list is the second gate of performInitialAction, alongside the dialog detail
        // above.
        readsRankViewModel.commentList.observe(this) {
            performInitialAction()
        }
        // parentHashOrEmpty limits the rank load to a parent only for a remote replay (inAction
        // 10); every other entry loads with "".
        readsRankViewModel.loadReadsRankList(true, parentHashOrEmpty)



        initData()

    }

    /**
     * Connects two view-model triggers to screen launches: the translation detail and the captions
     * editor.
     */
    private fun initData() {
        dialogViewModel.transTrigger.observe(this) {
            openTransDetail()
        }
        dialogViewModel.detailTrigger.observe(this) {
            launchCaptionsEditor()
        }
    }

    /**
     * A true hideFlag hides the comment-input overlay; false shows it.
     */
    private fun viewCommentInput(it: LocalCommentInputActionData) {
        mBinding.viewCommentInput.isVisible = !it.hideFlag
    }

    /**
     * Reads "mPageLang" from the default MMKV store, passing "" when the key is absent or null.
     */
    private fun requestDetailWithLang() {
        val lang = MMKV.defaultMMKV().decodeString("mPageLang", "")
        dialogDetailViewModel.openWordBook(this, lang ?: "")
    }


    /**
     * Stores mediaType for later height lookups, pushes the detail into the detail view model and
     * starts the participants load. The !! is covered by the safe-call check, which yields true
     * only when event is non-null.
     */
    private fun applyDialogDetail(it: LocalDialogDetail) {
        mediaType = it.mediaType
        dialogDetailViewModel.bindDialogDetail(it)
        dialogDetailViewModel.loadParticipants()
        refreshDialogView()
        if (it.event?.activeStatus() == true) {//当前正在进行活动
            if (eventTipPop == null) eventTipPop = DialogEventTipPop(this)
            eventTipPop?.bindEventInfo(it.event!!)
        }
    }

    private fun refreshDialogView() {

    }

    private fun handleTipData(data: LocalDialogTipData) {
        val firstFlag = data.firstFlag
    }

    /**
     * Ignores values outside 0..1 and repeated values, so each real switch is tracked once. For
     * example, two read-after results in a row each call setTabType(1), and the second returns at
     * the equality check. The comment input's visibility is then copied from the comment panel's.
     */
    private fun setTabType(t: Int) {
        if (t !in 0..1) return
        if (tabType == t) return
        tabType = t

        dialogDetailViewModel.setTipState(tabType)

        DialogNetPointManage.trackDetailTabSwitch(t)
        readsRankViewModel.clearSelection()
        mBinding.includeDetailBottomAction.includeCommentInput.root.visibility =
            if (mBinding.fcDetailComment.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }

        refreshDialogView()
    }

    /**
     * Proceeds only after both the dialog detail and the rank list have values and the latch is
     * still set. Example: the detail arrives first and the call returns at the rank-list check;
     * the rank observer later calls again and the action runs. The latch is cleared even when
     * inAction is neither 5 nor 101.
     */
    @Synchronized
    private fun performInitialAction() {
        if (dialogViewModel.dialogDetailLiveData.value == null) return
        if (readsRankViewModel.commentList.value == null) return
        if (!needsInitialAction) return
        if (mSkipData.inAction == 5) {
            onClickRateReadAfterMore(mSkipData.parentHash, mSkipData.replayHash)
        } else if (mSkipData.inAction == 101) {
            shareReadAfter(mSkipData.parentHash)
        }
        needsInitialAction = false
    }

    /**
     * The panel opens at once, but the rank entry is selected only after a 1000 ms delay in
     * lifecycleScope, so the delay is cancelled if the activity is destroyed first.
     */
    override fun onClickRateReadAfterMore(readAfterHash: String, replayHash: String) {
        lifecycleScope.launch {
            delay(1000)
            readsRankViewModel.toggleSelectedByHash(readAfterHash)
        }
        showCommentPanel(false)
        setAppBarExpanded(true)
    }


    /**
     * Syncs the bottom bar with one status snapshot: like state and icon, like count (the label
     * when zero), gift selection, the patron tip, the combined comment count, and the title text
     * and visibility. It then copies the counters into the DialogSkipCache entry.
     */
    private fun updateStatusNumberView(data: LocalDialogStatusData) {
        //点赞的初始状态
        mBinding.includeDetailBottomAction.ivMiddeLiked.isSelected = data.localSelfLiked()
        if (data.localSelfLiked()) {//喜欢
            mBinding.includeDetailBottomAction.ivMiddeLiked.setImageResource(R.mipmap.dialog_video_liked_pink_noshadow)
        } else {//不喜欢
            mBinding.includeDetailBottomAction.ivMiddeLiked.setImageResource(R.mipmap.dialog_video_like_grey)
        }
        //点赞的初始个数值
        mBinding.includeDetailBottomAction.tvLikedCount.text = if (data.likes > 0) {
            StringUtils.formatCount(data.likes)
        } else {
            resources.getString(R.string.feed_dialog_label_like)
        }
        //打赏统计
        mBinding.includeDetailBottomAction.ivGift.isSelected = data.presented == 1
        // A null patron becomes Patron(0), so the tip is hidden. The tip shows only when there is
        // a best patron and a positive count.
        val patron = data.patron ?: Patron(0)
        val count = patron.count
        if (patron.best != null && count > 0) {
            mBinding.includeDetailBottomAction.tvPresentTip.setVisibleOrGone(true)
            mBinding.includeDetailBottomAction.tvPresentTip.text = StringUtils.formatCount(count)
        } else {
            mBinding.includeDetailBottomAction.tvPresentTip.setVisibleOrGone(false)
        }
        //评论统计
        val i3 = data.comments + data.reads
        mBinding.includeDetailBottomAction.tvMIDDAComment.text = if (i3 > 0) {
            StringUtils.formatCount(i3)
        } else {
            resources.getString(R.string.dialog_tab_comments)
        }
        //title & subTitle
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value
        mBinding.includeMediaActionExtend.tvTopicTitle.text = when {
            dialogDetail?.playList != null -> {
                //播放列表优先
                dialogDetail?.playList?.title ?: ""
            }

            !TextUtils.isEmpty(data.topicText) -> {
                //话题次之
                data.topicText
            }

            else -> {
                //空数据第三
                ""
            }
        }

        //话题展示，优先级是PlayList > topic
        mBinding.includeMediaActionExtend.tvTopicTitle.visibility =
            if (dialogDetail?.playList == null && TextUtils.isEmpty(data.topicText)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val numberText = { number: Int -> StringUtils.formatCount(number) }
        //同步更新缓存中的状态
        val skipData1 = DialogSkipCache.getDialogStatus(mSkipData.dialogHash) ?: return
        skipData1.reads = data.reads
        skipData1.comments = data.comments
        skipData1.likes = data.likes
        skipData1.likeByMe = data.likeByMe
    }

    /**
     * Updates the loading state first, then acts only on success. A delete response closes the
     * page through onErrFinish. A comment response launches the prepare holder with code 0, and a
     * comment-rate response uses code 2; handleReadAfterResult uses 1. Other response strings do
     * nothing.
     */
    private fun handleResponseChange(data: ResponseChangeData<String>) {
        updataLoadingStatus(data.isLoading)
        if (data.isSuccess) {
            val response = data.response ?: ""
            when (response) {
                "RESPONSE_DELETE" -> onErrFinish()
                "RESPONSE_COMMENT" -> {
                    val prepareViewHolder =
                        AppGlobals.gContext.prepareHolder()
                            ?: return
                    // When checkPrepareStatus(true) fails, a notice-permission tip is shown
                    // instead, and no listener is added.
                    if (!prepareViewHolder.checkPrepareStatus(true)) {
                        AppEventUtils.showNoticePermissionTip(this, false)
                        return
                    }
                    // This activity registers as a RouteListener, so route intents raised by the
                    // holder arrive in onRouteIntent and return through routeLauncher.
                    prepareViewHolder.addPrepareListener(this)
                    prepareViewHolder.launchPrepare(this, 0, true)
                }

                "RESPONSE_COMMENT_RATE" -> {
                    val prepareViewHolder =
                        AppGlobals.gContext.prepareHolder()
                            ?: return
                    if (!prepareViewHolder.checkPrepareStatus(true)) {
                        AppEventUtils.showNoticePermissionTip(this, false)
                        return
                    }
                    prepareViewHolder.addPrepareListener(this)
                    prepareViewHolder.launchPrepare(this, 2, true)
                }
            }
        }
    }

    /**
     * Shares the entry's download URL as plain text; used for the inAction 100 entry and from the
     * top and bottom share buttons through shareDialog.
     */
    fun shareDialogLink() {
        val shareUrl =
            AppUrls.getDownloadUrl(mSkipData.dialogHash)
        ShareHelper.shareText(this, shareUrl)
    }


    /**
     * Opens the reward sheet for a comment's author with action type 3. A null response or a
     * missing detail does nothing, and the success callback marks that comment as presented.
     */
    override fun onClickPresentComment(response: UserInfoNetResponse?, commentHash: String) {
        response ?: return
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        val actionData = LocalPresentActionData(
            3,
            response
        )
        actionData.dialogHash = dialogDetail.dialogHash
        actionData.commentHash = commentHash
        BottomDialogUtils.showReward(this, actionData, {
            dialogCommentViewModel.markPresented(actionData.commentHash)
        })
    }

    /**
     * Locks review for this entry before the editor starts; captionsLauncher unlocks it when any
     * result comes back, including a cancel.
     */
    fun launchCaptionsEditor() {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        val data = DialogDataManage.toCaptionsEditorData(dialogDetail)
        reviewLockViewModel.lockReviewDialog(data.dialogHash)
        val intent = Intent(this@DialogDetailNewActivity, CaptionsEditorActivity::class.java)
        intent.putExtra("ENTER_DATA", data)
        captionsLauncher.launch(intent)
    }

    /**
     * The detail, its hash and the selected language must all be present; any missing value
     * silently skips the launch.
     */
    fun openTransDetail() {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        val dialogHash = dialogDetail.dialogHash ?: return
        val dialogCurrentLang = dialogViewModel.selectedLangLive.value ?: return
        val detailIntent = RouteIntents.transDetailIntent(dialogHash, dialogCurrentLang, 0)
        detailLauncher.launch(detailIntent)
    }

    /**
     * Audio-only recording needs just the microphone, and video needs both microphone and camera.
     * Example: useCamera true with audio granted but camera denied makes shouldStart false, so the
     * permission dialog gets cameraGranted false and audioGranted true.
     */
    private fun startReadAfter(useCamera: Boolean) {
        val skipData = readAfterSkipData ?: return
        recordVideoFlag = useCamera
        val audioGranted = PermissionUtil.hasRecordAudioPermission(this)
        val cameraGranted = PermissionUtil.hasCameraPermission(this)
        val shouldStart = if (!useCamera) audioGranted else audioGranted && cameraGranted
        if (shouldStart) {
            // The chosen mode is written into the shared skip data right before it is passed to
            // ReadAfterActivity.
            skipData.recordVideoType = useCamera
            val intent = Intent(this@DialogDetailNewActivity, ReadAfterActivity::class.java)
            intent.putExtra("ENTER_DATA", skipData)
            readAfterLauncher.launch(intent)
        } else {
            // Each button requests a single permission; the result goes to handleRecordPermission,
            // which calls startReadAfter again with the same mode.
            val dialog = RecordPermissionDialog(
                this,
                object : RecordPermissionDialog.ActionListener {
                    override fun onMicClick() {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }

                    override fun onCameraClick() {
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            )
            dialog.updatePermissionState(
                cameraGranted,
                audioGranted
            )
        }
    }

    /**
     * Needs the loaded detail, a rank entry with this hash and its localCreate value; otherwise
     * nothing happens. The boolean arguments are kind == 11 and mediaType == 2. A missing creator
     * becomes SimpleUserNetResponse(""), a missing file URI becomes "", and no result is expected
     * back.
     */
    override fun shareReadAfter(readAfterHash: String) {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        val readAfterRankData =
            readsRankViewModel.findCommentByHash(readAfterHash) ?: return
        val localCreate = readAfterRankData.localCreate ?: return
        val readAfterShareSkipData = ReadAfterShareSkipData(
            readAfterRankData.hash,
            readAfterRankData.kind == 11,
            localCreate,
            dialogDetail.dialogHash,
            dialogDetail.mediaType == 2,
            dialogDetail.creatorUser ?: SimpleUserNetResponse("")
        )
        readAfterShareSkipData.sentenceTextList = dialogDetail.sentenceList
        readAfterShareSkipData.readAfterLang = dialogDetail.dialogLang
        readAfterShareSkipData.localMediaPath = readAfterRankData.localFileUri ?: ""
        val intent = Intent(this, ReadAfterShareActivity::class.java)
        intent.putExtra("ENTER_DATA", readAfterShareSkipData)
        startActivity(intent)
    }

    /**
     * Only an OK result refreshes the displayed names and starts the prepare holder; any other
     * result leaves everything as it was.
     */
    private fun handleLockResult(fromLock: Boolean) {
        if (fromLock) {
            readsRankViewModel.updateUserName()
            dialogCommentViewModel.updateSelfName()
        }
        val prepareViewHolder =
            AppGlobals.gContext.prepareHolder() ?: return
        if (fromLock) {
            prepareViewHolder.startPrepare()
        }
    }

    /**
     * The result must carry a ReadAfterNetData of exactly that class. The new entry is prepended
     * and the reads counter increments before the prepare holder is launched with code 1.
     */
    private fun handleReadAfterResult(intent: Intent?) {
        val readAfterData = intent?.extras
            ?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == ReadAfterNetData::class.java } as ReadAfterNetData?
            ?: return
        readsRankViewModel.prependReadAfter(readAfterData)
        dialogDetailViewModel.incrementReads()
        val prepareViewHolder =
            AppGlobals.gContext.prepareHolder() ?: return
        if (!prepareViewHolder.checkPrepareStatus(true)) {
            AppEventUtils.showNoticePermissionTip(this, false)
            return
        }
        prepareViewHolder.addPrepareListener(this)
        prepareViewHolder.launchPrepare(this, 1, true)
    }

    /**
     * The translation update is applied only when the extra is exactly TranslationUpdateSkipData.
     */
    private fun handleTranslationUpdate(intent: Intent?) {
        val translationUpdate = intent?.extras
            ?.takeIf { it.containsKey("ENTER_DATA") }
            ?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == TranslationUpdateSkipData::class.java } as TranslationUpdateSkipData?
        if (translationUpdate != null) {
            dialogViewModel.applyTranslationUpdate(translationUpdate)
        }
    }

    /**
     * Called by DialogMediaToolbarAction as the app bar resizes; zero or negative heights are
     * dropped. The media action overlay is resized, and the height is posted to the detail view
     * model.
     */
    private fun applyMediaHeight(height: Int) {
        if (height <= 0) return
        val actionExtendView = mBinding.includeMediaActionExtend.root
        val params = actionExtendView.layoutParams
        params.height = height
        actionExtendView.layoutParams = params
        dialogDetailViewModel.postIntState(height)
    }


    /**
     * Most handlers read the current share data, return if there is none, act on it and then
     * publish null. onDelete clears the data first and then asks for confirmation. onTogglePin and
     * onSetSelfIntro pass the work to ShareOperateUtils and clear nothing here.
     */
    private val mShareActionCallback = object : ShareActionListener {
        override fun onTogglePin() {
            ShareOperateUtils.pinned(shareDialogViewModel, feedViewModel)
        }

        override fun onReport(isDialog: Boolean) {
            val value = shareDialogViewModel.shareData.value ?: return
            value.isDialog = isDialog
            PageUtils.openReport(
                this@DialogDetailNewActivity,
                ReportSealed.DialogOrReadAfter(value)
            )
            shareDialogViewModel.publishShareData(null)
        }

        override fun onCopyLink() {
            val value = shareDialogViewModel.shareData.value ?: return
            val url = AppUrls.getDownloadUrl(value.dialogHash)
            // The toast appears only when copyToClipboard reports success.
            val copied = AppUtil.copyToClipboard(AppGlobals.currentActivity, url)
            if (copied) ToastUtils.showShort(R.string.ui_copy_sucess)
            shareDialogViewModel.publishShareData(null)
        }

        override fun onShareToChat() {
            val value = shareDialogViewModel.shareData.value ?: return
            val intent = RouteIntents.shareDialogToChatIntent(value)
            startRouterActivity(intent)
            shareDialogViewModel.publishShareData(null)
        }

        override fun onShare() {
            val value = shareDialogViewModel.shareData.value ?: return
            val url = AppUrls.getDownloadUrl(value.dialogHash)
            AppEventUtils.trackHash("share_dialog", value.dialogHash)
            ShareHelper.shareText(this@DialogDetailNewActivity, url)
            shareDialogViewModel.publishShareData(null)
        }

        override fun onDelete() {
            shareDialogViewModel.publishShareData(null)
            showDeleteDialog()
        }

        override fun onSetSelfIntro(dialogHash: String) {
            ShareOperateUtils.onSetAsSelfIntroClick(this@DialogDetailNewActivity, dialogHash, feedViewModel, shareDialogViewModel)
        }
    }

    // 初始化媒体容器
    private fun initMediaViewListener(mediaHeight: Float) {
        // The collapsed height is 16:9 of the screen width with integer division, so 1080 px gives
        // 9720 / 16 = 607. The expanded height is the full width when mediaHeight is 0f; otherwise
        // the float is truncated, so 1350.7f gives 1350.
        val screenWidth = resources.displayMetrics.widthPixels
        DialogMediaToolbarAction(screenWidth, ::applyMediaHeight)
            .initToolbarHeightListener(
                mBinding.ablDetailMedia,
                mBinding.ctlMediaView,
                screenWidth * 9 / 16,
                if (mediaHeight == 0f) screenWidth else mediaHeight.toInt()
            )
    }

    // 设置容器高度
    private fun setMediaHeight(mediaHeight: Float) {
        // toInt truncates, and the same height goes to the collapsing toolbar, the media fragment
        // container and the action overlay before the listener is rebuilt.
        val targetHeight = mediaHeight.toInt()
        mBinding.ctlMediaView.apply {
            val params = layoutParams
            params.height = targetHeight
            layoutParams = params
        }
        mBinding.fragmentMedia.apply {
            val params = layoutParams
            params.height = targetHeight
            layoutParams = params
        }
        mBinding.includeMediaActionExtend.clMiddeParent.apply {
            val params = layoutParams
            params.height = targetHeight
            layoutParams = params
        }
        initMediaViewListener(mediaHeight)
    }

    /**
     * Builds share data for the current detail with isDialog false, the creator (an empty user if
     * missing) and the owner flag. It publishes the data for the share scene, then pauses
     * playback.
     */
    fun shareDialog() {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        val skipData = ShareDialogCommonSkipData(dialogDetail.dialogHash)
        skipData.mediaType = dialogDetail.mediaType
        skipData.user = dialogDetail.creatorUser ?: SimpleUserNetResponse("")
        skipData.selfFlag = dialogDetailViewModel.isOwnerState.value
        skipData.isDialog = false
        shareDialogViewModel.publishShareData(skipData)
        dialogDetailViewModel.pauseMedia()
    }

    /**
     * Opens the reward sheet for the creator with action type 2; it does nothing without a detail
     * or a creator, and success marks the entry as presented.
     */
    fun clickPresentDialog() {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        if (dialogDetail.creatorUser == null) return
        val actionData = LocalPresentActionData(
            2,
            dialogDetail.creatorUser
        )
        actionData.dialogHash = dialogDetail.dialogHash
        BottomDialogUtils.showReward(this, actionData, {
            dialogDetailViewModel.markPresented()
        })
    }

    /**
     * Clears the permission-retry state and any previous skip data before each attempt. Media type
     * 1 starts audio-only recording directly. Type 2 shows the mode-selection dialog unless one is
     * already open or the activity is finishing. Any other type, or null skip data, does nothing.
     */
    private fun skipCreateReadAfter() {
        permissionAsked = false
        readAfterSkipData = null

        val skipData = dialogViewModel.getReadAfterSkipData() ?: return
        readAfterSkipData = skipData
        when (skipData.mediaType) {
            1 -> {
                startReadAfter(false)
                return
            }

            2 -> {
                if (readAfterDialogShown || isFinishing) return
                ReadAfterRecordSelectDialog(
                    this,
                    readAfterSkipData?.eventFlag ?: false,
                    { startReadAfter(it) }
                ).apply {
                    show()
                    AppEventUtils.track("pop_mimic")
                    readAfterDialogShown = true
                    setOnDismissListener {
                        readAfterDialogShown = false
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * A playlist takes precedence and is handed to dialogViewModel; otherwise the topic detail
     * opens, using hash "" when the entry has no topic.
     */
    fun openTopicOrPlaylist() {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        val playlist = dialogDetail.allData.playlist
        if (playlist != null) {
            dialogViewModel.setPlayList(playlist)
        } else {
            val topicHash: String =
                dialogDetail.topic?.hash ?: ""
            val topicIntent =
                RouteIntents.topicDetailIntent(topicHash, dialogDetail.dialogLang)
            startRouterActivity(topicIntent)
        }
    }

    /**
     * Sets the target comment (null for a new top-level comment), opens the input with the entry's
     * hash, language and sentences, sets the input mode for the given level with the mentionable
     * users, and pauses playback.
     */
    fun replyToComment(level: Int = 0, comment: CommentNetData? = null) {
        val dialogDetail = dialogViewModel.dialogDetailLiveData.value ?: return
        commentInputViewModel.updateComment(comment)
        commentInputViewModel.startInput(
            dialogDetail.dialogHash,
            dialogDetail.dialogLang,
            dialogDetail.sentenceList
        )
        commentInputViewModel.updateInputMode(
            level,
            dialogCommentViewModel.getSupportUserList(),
            null, -1
        )
        dialogDetailViewModel.pauseMedia()
    }

    fun setAppBarExpanded(expanded: Boolean) {
        mBinding.ablDetailMedia.setExpanded(expanded, true)
    }

    /**
     * Runs on the main thread. On the comment channel, status true opens the panel and also starts
     * input when from is "empty-input"; status false hides it. The read-after channel only expands
     * the app bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTable(msg: EventBusMessage) {
        if (msg.channel == "DIALOG_DETAIL_COMMENT") {
            if (msg.status) {
                showCommentPanel((msg.from == "empty-input"))
            } else {
                hideCommentPanel()
            }
        } else if (msg.channel == "READAFTER_COMMENT") {
            msg.hash
            setAppBarExpanded(true)
        }
    }

    /**
     * Reloads the detail only when the successful crew push concerns this entry's creator, but
     * refreshes the user's info and captain either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: PushCrewSuccessData) {
        val dialog = dialogViewModel.dialogDetailLiveData.value ?: return
        if (dialog.creatorUser?.hash == msg.captainHash) {
            dialogDetailViewModel.postReload(true)
        }
        userInfoViewModel.justRefreshInfoAndCaptain {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: PushCrewFailed) {
        userInfoViewModel.justRefreshInfoAndCaptain {}
    }

    /**
     * Launching through routeLauncher sends the routed screen's result to handleLockResult.
     */
    override fun onRouteIntent(routeIntent: RouteIntent) {
        routeLauncher.launch(routeIntent)
    }


    /**
     * Marks this entry as the visible detail while the activity is resumed; onPause clears the
     * mark.
     */
    override fun onResume() {
        super.onResume()
        FeedWatchedManage.markDialogDetail(mSkipData.dialogHash, true)
    }

    override fun onPause() {
        super.onPause()
        FeedWatchedManage.markDialogDetail(mSkipData.dialogHash, false)
    }

    /**
     * Unregisters from EventBus before teardown. Each clear runs in its own runCatchingWithLog, so
     * one failure cannot skip the other or super.onDestroy.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        runCatchingWithLog { DialogNetPointManage.clear() }
        runCatchingWithLog { DialogDataManage.clear() }
        super.onDestroy()
    }

    /**
     * Collapses the app bar, makes the panel visible and slides it up from its own height over 500
     * ms. If the panel has not been measured yet, its height is 0 and it appears without sliding.
     * With resume true, input opens only when the animation ends.
     */
    fun showCommentPanel(resume: Boolean) {

        setAppBarExpanded(false)
        val animation = TranslateAnimation(
            0f,
            0f,
            mBinding.fcDetailComment.height.toFloat(),
            0f
        )
        animation.duration = 500
        // fillAfter false returns the view to its layout position after the animation, which for
        // showing is where it should rest.
        animation.fillAfter = false
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (resume) {
                    replyToComment()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        mBinding.fcDetailComment.visibility = View.VISIBLE
        mBinding.fcDetailComment.startAnimation(animation)
        mBinding.includeDetailBottomAction.includeCommentInput.root.visibility = View.VISIBLE
    }

    /**
     * Expands the app bar, slides the panel down by its height and sets both panel and input to
     * GONE at the end. The rank selection is cleared immediately rather than after the animation.
     */
    fun hideCommentPanel() {
        setAppBarExpanded(true)
        val animation = TranslateAnimation(
            0f,
            0f,
            0f,
            mBinding.fcDetailComment.height.toFloat()
        )
        animation.duration = 500
        animation.fillAfter = false
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                mBinding.fcDetailComment.visibility = View.GONE
                mBinding.includeDetailBottomAction.includeCommentInput.root.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        mBinding.fcDetailComment.startAnimation(animation)
        readsRankViewModel.clearSelectedComment()
    }


    /**
     * Retry policy: a grant retries the same mode, the first denial sets the flag and tries again
     * through startReadAfter, and any later denial opens system settings. The settings launcher
     * retries when the user returns.
     */
    private fun handleRecordPermission(isGranted: Boolean) {
        if (isGranted) {
            startReadAfter(recordVideoFlag)
        } else if (!permissionAsked) {
            // 第一次拒绝：再弹一次（利用“询问权限”机制）
            permissionAsked = true
            startReadAfter(recordVideoFlag)
        } else {
            // 第二次拒绝：才跳设置
            val intent = NotificationIntents.settingsIntent(this)
            recordVideoLauncher.launch(intent)
        }
    }

    /**
     * Owners get no animation. isSelected still holds the state before the toggle, because the
     * click handler animates before invertLikedStatus. An unliked button shrinks from 1 to 0.8 in
     * 100 ms, and a liked one grows from 0.8 back to 1 in 1000 ms.
     */
    private fun animateLikeButton(binding: M12ActivityDialogDetailBinding) {
        if (!dialogDetailViewModel.isOwnerState.value) {

            if (!binding.includeDetailBottomAction.ivMiddeLiked.isSelected) {
                val set = AnimatorSet()
                val scaleXAnim =
                    ObjectAnimator.ofFloat(binding.includeDetailBottomAction.ivMiddeLiked, "scaleX", 1f, 0.8f)
                val scaleYAnim =
                    ObjectAnimator.ofFloat(binding.includeDetailBottomAction.ivMiddeLiked, "scaleY", 1f, 0.8f)
                set.duration = 100
                set.interpolator = DecelerateInterpolator()
                set.play(scaleXAnim).with(scaleYAnim)
                set.start()
            } else {
                val set = AnimatorSet()
                val scaleXAnim =
                    ObjectAnimator.ofFloat(binding.includeDetailBottomAction.ivMiddeLiked, "scaleX", 0.8f, 1f)
                val scaleYAnim =
                    ObjectAnimator.ofFloat(binding.includeDetailBottomAction.ivMiddeLiked, "scaleY", 0.8f, 1f)
                set.duration = 1000
                set.interpolator = DecelerateInterpolator()
                set.play(scaleXAnim).with(scaleYAnim)
                set.start()
            }
        }
    }

    /**
     * Several ids share one branch: both share buttons, both read-after buttons and both
     * vocabulary buttons. Unknown ids fall through to the empty else.
     */
    private val mClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.iv_detail_back -> finish()
            R.id.iv_detail_share, R.id.llMIDDAShare -> shareDialog()
            // Owners cannot like their own entry; others must pass the bind-and-nickname check
            // before the animation and the toggle run.
            R.id.llMIDDALike -> if (!dialogDetailViewModel.isOwnerState.value) {
                LoginUtils.checkBindAndNickname {
                    animateLikeButton(mBinding)
                    dialogDetailViewModel.invertLikedStatus()
                }
            }

            R.id.tvMicibnInput -> replyToComment(0)
            // Read-after always requires login first; skipCreateReadAfter then chooses the
            // recording mode.
            R.id.llMiddaMic, R.id.tvMicibnReadAfter -> LoginUtils.requireLogin {
                skipCreateReadAfter()
            }

            R.id.llMIDDAGift -> clickPresentDialog()
            R.id.llMIDDAComment -> showCommentPanel(true)
            R.id.tv_topic_title -> openTopicOrPlaylist()
            R.id.llMiddaDeepVocab, R.id.tvMicibnVicab -> requestDetailWithLang()
            else -> {}
        }
    }

    // 编辑大页面
    private fun showDeleteDialog() {
        // Confirmation deletes this entry. The outcome comes back on deleteResultLive, and a
        // successful "RESPONSE_DELETE" closes the page.
        ShareOperateUtils.showDeleteDialog(this, object : ConfirmCallback {
            override fun onConfirm() {
                dialogViewModel.deleteDialog(mSkipData.dialogHash)
            }
        })
    }

    /**
     * An OK result switches to tab 1 before the new read-after is prepended; other results are
     * ignored.
     */
    private val readAfterLauncher = registerStartForActivityResult {
        if (it.resultCode == RESULT_OK) {
            setTabType(1)
            handleReadAfterResult(it.data)
        }
    }

    /**
     * Reloads the rank list on any result code, scoped by sharedHash.
     */
    private val readsRefreshLauncher = registerStartForActivityResult {
        readsRankViewModel.loadReadsRankList(true, sharedHash)
    }

    private val detailLauncher = registerRouterForActivityResult {
        if (it.resultCode == RESULT_OK) {
            handleTranslationUpdate(it.data)
        }
    }

    /**
     * The edited sentences are applied only on OK with a CaptionsEditorSkipData extra, but the
     * review lock taken in launchCaptionsEditor is released on every return.
     */
    private val captionsLauncher = registerStartForActivityResult {
        if (it.resultCode == RESULT_OK) {
            val editorData = it.data?.extras
                ?.takeIf { extras -> extras.containsKey("ENTER_DATA") }
                ?.getSerializable("ENTER_DATA")
                ?.takeIf { serializable -> serializable.javaClass == CaptionsEditorSkipData::class.java } as CaptionsEditorSkipData?
            if (editorData != null) {
                dialogViewModel.setSentenceList(editorData.sentenceList)
            }
        }
        reviewLockViewModel.unlockReviewDialog(mSkipData.dialogHash)
    }

    private val routeLauncher = registerRouterForActivityResult {
        handleLockResult(it.resultCode == RESULT_OK)
    }

    /**
     * Launchers are created in property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED; registering later throws.
     */
    private var permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleRecordPermission(isGranted)
    }

    /**
     * The settings result code is ignored; startReadAfter checks the permissions again, so
     * returning with them granted starts recording and otherwise shows the permission dialog
     * again.
     */
    private var recordVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        startReadAfter(recordVideoFlag)
    }
}
