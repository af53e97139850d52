/*
 * Renders one dialog feed item in a RecyclerView: a media player view, the current sentence with
 * its translation, a horizontal list of reading items, and like, comment, share and gift counters.
 * bindData decides whether a Compose crew gate replaces the content, stores the item's info,
 * resets playback state, then binds the topic, author, media layout, first sentence, reading list
 * and click listeners in that order. Playback callbacks from the media view update the highlighted
 * sentence and word, and chain reading items one after another through readingIndex and
 * pendingReadingIndex. showOriginalMedia and playReadingItem swap the media view between the
 * original media and a reading item. User actions go to the optional FeedDialogView listener,
 * mostly through onFollowResult with a numeric action code; crew apply and cancel do nothing until
 * initViewModels has been called.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.components.viedeo.AddOrCancelCrew
import co.torvalix.lib.common.components.viedeo.VideoAddCrewByFeed
import co.torvalix.lib.common.util.CrewUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData
import co.torvalix.lib.common.v2.bean.dialog.DialogTopicInfoData
import co.torvalix.lib.common.v2.bean.dialog.FeedDialogInfoData
import co.torvalix.lib.common.v2.bean.dialog.FeedDialogReadingInfoData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.bean.dialog.PlayListFeed
import co.torvalix.lib.common.v2.bean.message.GHearts
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogPackBinding
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.HashMap
import unnamed.FeedDialogView
import unnamed.FeedSnapHelper
import unnamed.AppUrls
import unnamed.ChunkedLogger
import unnamed.MediaFeedCallback
import unnamed.CustomRooClickListener
import unnamed.ReadingItemHolder
import unnamed.ReadingPackAdapter
import unnamed.UserInfoSpans

/**
 * 对话包 Feed Item ViewHolder
 * 继承 MediaFeedItemViewHolder，提供多媒体播放相关功能
 */
class DialogPackFeedItemViewHolder : MediaFeedItemViewHolder, MediaFeedCallback {
    val binding: M12ItemHomeDialogPackBinding

    /**
     * Set by initViewModels; setOnApplyToBeACrew checks isInitialized and returns silently when it
     * has not been set.
     */
    lateinit var mUserInfoViewModel: UserInfoViewModel

    /**
     * Set by initViewModels; both crew actions return without effect until it is set.
     */
    lateinit var mCrewViewModel: CrewViewModel

    /**
     * Attached to the reading list only when initReadAfterList finds the RecyclerView without an
     * adapter, so a rebind does not attach it twice.
     */
    private val snapHelper = FeedSnapHelper()

    /**
     * May be null; every call to it goes through ?. so an unset listener turns the actions into
     * no-ops.
     */
    private var listener: FeedDialogView? = null

    /**
     * Placeholder until bindData replaces it; the like and comment handlers change its counts in
     * place so the UI can update before the listener reports back.
     */
    private var feedInfo: FeedDialogInfoData = FeedDialogInfoData("")

    private var userList: HashMap<String, UserInfoNetResponse>? = null

    /**
     * The topic title click uses playlistHash when it is non-empty and falls back to this.
     */
    private var topicHash = ""

    private var playlistHash = ""
    /**
     * Hash of the reading item's user last passed to playReadingItem; the iv_rating_user_avatar
     * click reports it.
     */
    private var currentUserHash = ""

    /**
     * Last progress reported by the media view; bindSentence uses it to select the spoken word.
     */
    private var playbackPosition: Long = 0
    /**
     * -1 means no sentence is bound, so the next bindSentence call always rebinds the words.
     */
    private var sentenceIndex: Int = -1

    /**
     * -1 while the original media is shown; otherwise the adapter position of the reading item
     * being played.
     */
    private var readingIndex =-1

    private var readAfterAdapter: ReadingPackAdapter? = null

    /**
     * Equals readingIndex only while playReadingItem is switching media; if onMediaStop runs
     * during that time, it sees the two equal and does not fall back to the original media.
     */
    private var pendingReadingIndex: Int = -1

    /**
     * The binding's root view becomes the holder's itemView through the super constructor.
     */
    constructor(binding: M12ItemHomeDialogPackBinding) : super(binding.getRoot()) {
        this.binding = binding
    }

    fun bindData(item: DialogPackFeedData, view: FeedDialogView?) {
        val userHash: String? = item.info.user?.hash
        val userName = item.info.user?.name
        item.info.hash
        // True when the post's author is the logged-in user; such posts never show the crew gate.
        val isSelf = userHash == AppGlobals.userPre.userHash

        // The first crew entry whose captain is this post's author; null when there is no match or
        // no crew info.
        val captain = AppGlobals.userPre.crewInfo?.filter {
            it.captain?.hash == userHash
        }?.getOrNull(0)

        // A Compose state so that the gate recomposes when the apply or cancel callbacks set it to
        // 1 or 0.
        val isCrew =  mutableStateOf(captain?.state)
        val privacy = mutableStateOf(item.info.privacy)
        // The gate is shown only for another user's post with privacy 1 whose crew state is not 2.
        // For example, state 1 with privacy 1 shows the gate, and so does a null state, because
        // null != 2. State 2 shows the content.
        val showCompose = mutableStateOf(!isSelf && (isCrew.value != 2) && privacy.value==1)
        if(showCompose.value){
            // INVISIBLE rather than GONE keeps the media view's space in the layout while the gate
            // covers it.
            binding.mihdpViewMedia.visibility =View.INVISIBLE

            binding.rvReadAfterList.visibility =View.GONE

            binding.llMihdpSentenceBack.visibility =View.GONE

            binding.tvTopicTitle.visibility =View.GONE

            binding.mihdpCompoerView.visibility = View.VISIBLE
            // LocalContext is cast to AppCompatActivity because setOnApplyToBeACrew takes an
            // activity.
            binding.mihdpCompoerView.setContent {
                val context = LocalContext.current as AppCompatActivity
                val userCountry = item.info.user?.country
                val modifier = Modifier.background(Color.Black)
                VideoAddCrewByFeed(
                    {
                        AddOrCancelCrew(
                            isCrew,
                            {
                                setOnApplyToBeACrew(context, userHash ?: "", isCrew, "p_dialog_detail")
                            },
                            {
                                setCancelToBeACrew(context, userHash ?: "", isCrew)
                            }
                        )
                    },
                    isCrew,
                    userCountry ?: "",
                    userName ?: "",
                    2,
                    false,
                    modifier = modifier
                )
            }
        } else{
            // A recycled holder may have hidden these views for a gated item, so every bind
            // restores them.
            binding.mihdpViewMedia.visibility =View.VISIBLE
            binding.rvReadAfterList.visibility =View.VISIBLE
            binding.llMihdpSentenceBack.visibility =View.VISIBLE
            binding.tvTopicTitle.visibility =View.VISIBLE
            binding.mihdpCompoerView.visibility = View.GONE
        }

        binding.mihdpViewMedia.adjustAudioMuteMargin()
        // The listener, info and user list are stored before the helper calls below, all of which
        // read these fields.
        this.listener = view
        this.feedInfo = item.info
        this.userList = item.userList

        // Clearing this makes bindSentence(0) rebind the words even when the recycled holder last
        // showed sentence 0 of another item.
        this.sentenceIndex = -1

        this.setVisibilityChecker(this.listener)
        this.resetState()

        // Must run after the gate visibility is set, because bindTopicTitle hides the title while
        // the gate is visible.
        this.bindTopicTitle(item.info.topic, item.info.playlist)

        // mediaType 2 picks the video wording; any other type picks the audio wording.
        val sourceMediaDescr =
            getString(if (this.feedInfo.mediaType == 2) R.string.contribute_rate_btn_original_video else R.string.contribute_rate_btn_original_audio)
        val playLabel = String.format(
            getString(R.string.feed_dialog_label_play_original),
            sourceMediaDescr
        )

        binding.mihdpViewMedia.setMediaActionCallback(this@DialogPackFeedItemViewHolder)
        binding.mihdpViewMedia.updatePlayingState()
        binding.mihdpViewMedia.setOriginalLabel(playLabel)

        // 检查阅读列表中是否有本地视频类型的项
        val readingList = item.readingList ?: ArrayList()
        // Any local video reading item makes updateMediaLayout use the full ratio of 100.
        var hasLocalVideo = false
        for (readingItem in readingList) {
            if (readingItem.localVideoType()) {
                hasLocalVideo = true
                break
            }
        }
        this.bindOriginalUser()
        this.updateMediaLayout(hasLocalVideo, showCompose.value)
        this.bindSentence(0)
        // The reading list gets the sum of reads and comments as its reply count; for example, 3
        // reads and 5 comments pass 8.
        this.bindReadAfterList(item.readingList, item.info.reads + item.info.comments)

        // 初始化播放状态
        this.notifyPlaybackChanged(showCompose.value, this.getLayoutPosition())


        // 设置句子的自定义配色
        val colorStrategy: DialogSentenceView.DialogColorStrategy = SentenceColorStrategy()
        // Sentences in the feed use the fixed colors of SentenceColorStrategy.
        binding.mihdpSsSentence.setCustomColorStrategy(colorStrategy)

        // 初始化视图数据与点击监听器
        this.initViewData()
    }

    /**
     * The icon depends only on feedInfo.presented; the count text uses giftCount, and a count of 0
     * or less shows the support label.
     */
    fun updateGiftInfo(giftCount: Int) {
        val context = AppGlobals.gContext
        if (feedInfo.presented == 1) {
            binding.ivMihdpGift.setImageDrawable(context.resources.getDrawable(R.mipmap.dialog_video_gift_sent_gift_noshadow))
        } else {
            binding.ivMihdpGift.setImageDrawable(context.resources.getDrawable(R.mipmap.dialog_video_gift_grey))
        }

        if (giftCount > 0) {
            binding.ivMihdpGiftNumber.text = StringUtils.formatCount(giftCount)
        } else {
            binding.ivMihdpGiftNumber.setText(R.string.feed_dialog_label_support)
        }
    }

    /**
     * 初始化ViewModel
     *
     * @param userInfoViewModel 用户信息ViewModel
     * @param crewViewModel 组队ViewModel
     */
    fun initViewModels(
        userInfoViewModel: UserInfoViewModel,
        crewViewModel: CrewViewModel
    ) {
        // Must be called before the crew apply or cancel actions can reach the view models.
        this.mUserInfoViewModel = userInfoViewModel
        this.mCrewViewModel = crewViewModel
    }

    /**
     * A (re)bound holder starts on the original media from its beginning, with no reading item
     * playing or pending.
     */
    private fun resetState() {
        this.readingIndex = -1
        this.pendingReadingIndex = -1
        this.playbackPosition = 0
    }

    /**
     * 初始化视图数据与点击监听器
     */
    private fun initViewData() {
        val binding = this.binding
        // One shared listener handles these views and dispatches by view id.
        binding.ivActionMoreDialog.setOnClickListener(this.clickListener)
        binding.ivOriginalUserAvatar.setOnClickListener(this.clickListener)
        binding.tvOriginalUserName.setOnClickListener(this.clickListener)
        binding.igOriginalUserInfo.setOnClickListener(this.clickListener)
        binding.viewDeepRoot.setOnClickListener(this.clickListener)
        binding.tvDialogTitle.setOnClickListener(this.clickListener)
        binding.llMihdpSentenceBack.setOnClickListener(this.clickListener)
        binding.llMihdpComment.setOnClickListener(this.clickListener)
        binding.mihdpViewMedia.setOnClickListener(this.clickListener)
        binding.viewDeepVocab.setOnClickListener(this.clickListener)

        // 设置媒体点击回调
        binding.mihdpViewMedia.setPlayPauseClickEnable(false)
        binding.mihdpViewMedia.setCustomRooClick(object : CustomRooClickListener {
            override fun onClick(mediaView: DialogMediaView) {
                listener?.onFollowResult(
                    feedInfo.hash,
                    mediaView.currentPosition, 0
                )
            }
        })


        // The patron count is 0 when there is no patron.
        updateGiftInfo(feedInfo.patron?.count ?: 0)
        binding.llMihdpGift.setOnClickListener { v ->
            listener?.showUserInfo(feedInfo.user, feedInfo.hash, feedInfo.patron)
        }

        // The description line is hidden when descr is null or empty.
        binding.tvDialogTitle.visibility =
            if (!feedInfo.descr.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvDialogTitle.text = feedInfo.descr

        updateCommentNumber()
        // A successful comment increases the local comment count by one and refreshes the label.
        // The server count arrives only on the next bind.
        binding.llMihdpComment.setOnClickListener { v: View? ->
            val onCommitSuccess: () -> Unit = {
                feedInfo.comments = feedInfo.comments + 1
                updateCommentNumber()
            }
            listener?.addComment(feedInfo.hash, binding.mihdpViewMedia.currentPosition, onCommitSuccess)
        }

        // Shares are shown with toString, while likes, gifts and comments use formatCount.
        if (feedInfo.shares > 0) {
            binding.ivMihdpSharesNumber.text = feedInfo.shares.toString()
        } else {
            binding.ivMihdpSharesNumber.setText(R.string.feed_dialog_label_share)
        }
        binding.llMihdpShares.setOnClickListener { v: View? -> listener?.showToast(feedInfo.hash) }

        updateLikeState()
        // Taps on one's own post are ignored. Otherwise the listener gets the like state from
        // before the tap, then the state is toggled locally. For example, likedByMe 0 with 4 likes
        // reports 0, then shows liked with 5.
        binding.llMihdpHearts.setOnClickListener { v ->
            val userHash = feedInfo.user?.hash
            val isSelf = !TextUtils.isEmpty(userHash) && userHash.equals(AppGlobals.userPre.userHash)
            if (!isSelf) {
                listener?.onClickDialogLiked(feedInfo.hash, feedInfo.likedByMe)
                if (feedInfo.likedByMe == 1){
                    feedInfo.likedByMe =0
                    feedInfo.likes = feedInfo.likes - 1
                }else{
                    feedInfo.likedByMe =1
                    feedInfo.likes = feedInfo.likes + 1
                }
                updateLikeState()
            }

        }

        binding.tvTopicTitle.setOnClickListener(this.clickListener)
        // The call button and the standby group start hidden, although the call button still gets
        // a click handler.
        binding.ivActionCall.visibility = View.GONE
        binding.groupStandby.visibility = View.GONE

        binding.mihdpViewMedia.hideAudioWave()
        binding.ivActionCall.setOnClickListener{ v ->
            val feedHash = feedInfo.hash
            // The feed's lang is passed as the second identifier to openChatTeamDefault.
            val mHashId = feedInfo.lang
            PageUtils.openChatTeamDefault(
                AppGlobals.gContext, feedHash, mHashId
            )
        }
    }

    /**
     * Picks the icon from likedByMe (1 means liked) and shows the formatted like count, or the
     * like label when the count is 0 or less.
     */
    fun updateLikeState() {
        val context = AppGlobals.gContext

        if (feedInfo.likedByMe == 1) {
            binding.ivMihdpLiked.setImageDrawable(context.resources.getDrawable(R.mipmap.dialog_video_liked_pink_noshadow))
        } else {
            binding.ivMihdpLiked.setImageDrawable(context.resources.getDrawable(R.mipmap.dialog_video_like_grey))
        }

        if (feedInfo.likes > 0) {
            binding.ivMihdpLikedNumber.text = StringUtils.formatCount(feedInfo.likes)
        } else {
            binding.ivMihdpLikedNumber.setText(R.string.feed_dialog_label_like)
        }
    }

    /**
     * Reading replies count as comments; for example, 2 comments and 3 reads show 5.
     */
    fun updateCommentNumber() {
        var totalComments = feedInfo.comments + feedInfo.reads
        if (totalComments > 0) {
            binding.ivMihdpCommentNumber.text =
                StringUtils.formatCount(totalComments)
        } else {
            binding.ivMihdpCommentNumber.setText(R.string.feed_dialog_label_comment)
        }
    }

    /**
     * Reports this holder's layout position while playing and -1 when playback pauses.
     */
    override fun onPlayingStateChanged(isPlaying: Boolean) {
        if (isPlaying) {
            listener?.setPageIndex(this.getLayoutPosition())
        } else {
            listener?.setPageIndex(-1)
        }
    }

    /**
     * Resets the sentence to the first one and marks the dialog as completed before deciding what
     * plays next.
     */
    override fun onStopped() {
        this.bindSentence(0)
        FeedWatchedManage.markDialogComplete(feedInfo.hash, feedInfo.lang)

        // With no reading items, the media that just finished stays loaded and nothing more
        // happens.
        val size = readAfterAdapter?.itemCount() ?: 0
        if (size == 0) {
            return
        }
        // Chains reading items one after another. With three reading items and the trailing count
        // tile, readingIndex -1, 0 and 1 each advance to the next item; once the next item is not a
        // reading item (the tile or the end of the list), playback returns to the original media.
        if (readAfterAdapter?.getReadingInfo(this.readingIndex + 1) != null) {
            // 播放下一个跟读项
            this.playReadingItem(this.readingIndex + 1)
            return
        }

        // 否则回到原始媒体
        this.showOriginalMedia()
    }

    /**
     * Highlights the visible reading item whose layout position equals itemPosition; -1 clears
     * every highlight. The loop runs one step past the visible count, but getChildAt returns null
     * there and that step is skipped.
     */
    private fun highlightReadAfterItems(itemPosition: Int) {
        if (this.readAfterAdapter == null) {
            return
        }

        val recyclerView = binding.rvReadAfterList
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // Returns when nothing is visible or the layout has not been laid out yet.
            if (firstPosition == -1 || lastPosition == -1 || (lastPosition - firstPosition) < 0) {
                return
            }
            for (pos in 0..(lastPosition - firstPosition + 1)) {
                val view = layoutManager.getChildAt(pos)
                if (view == null) {
                    continue
                }
                val viewHolder = recyclerView.getChildViewHolder(view)
                if (viewHolder == null) {
                    continue
                }

                val readItem = (if (viewHolder is ReadingItemHolder) viewHolder else null)
                // Only ReadingItemHolder rows can be highlighted; other rows, such as the count
                // tile, are skipped.
                readItem?.setHighlighted(readItem.layoutPosition == itemPosition)
            }
        }

    }


    /**
     * The position is stored first because bindSentence reads it to select the current word.
     */
    override fun onProgressChanged(currentPosition: Long, duration: Int) {
        this.playbackPosition = currentPosition
        this.bindSentence(
            DialogDataManage.findSentenceIndex(
                this.playbackPosition,
                feedInfo.sentences
            )
        )
    }

    /**
     * Only audio media (mediaType 1) changes here: the author's avatar becomes the cover of the
     * media view and of viewMediaTop. For video, nothing is loaded.
     */
    fun onClickOriginalMedia() {
        val buildMediaData = buildMediaData()
        if (buildMediaData.mediaType == 1) {
            // 音频类型：加载用户头像作为封面
            val url = AppUrls
                .getSharedFileUrl( feedInfo.user?.imgThumb ?: "")

            ChunkedLogger.error("DialogPackFeedItem", "点击播放原始多媒体 onClickOriginalMedia url $url")
            if (!TextUtils.isEmpty(url)) {
                binding.mihdpViewMedia.loadCover(url)
                Glide.with(binding.viewMediaTop.context).load(url).into(binding.viewMediaTop)
            }
        }
    }

    /**
     * Clears the preview mark; when the original media is already shown, no further handling is
     * needed.
     */
    override fun onMediaStop() {
        FeedWatchedManage.markDialogPreview(feedInfo.hash, false)

        if (this.readingIndex == -1) {
            return
        }

        tryCatchFinally({
            highlightReadAfterItems(-1)

            // A stop outside a switch, when pendingReadingIndex is -1, returns the view to the
            // original media. A stop caused by playReadingItem's own release leaves the new
            // reading item in place.
            if (this.pendingReadingIndex != this.readingIndex) {
                showOriginalMedia()
            }
        })
    }

    /**
     * 播放状态变化通知
     */
    fun notifyPlaybackChanged(
        isPlaying: Boolean,
        currentPosition: Int
    ) {
        listener?.setLikeState(isPlaying, currentPosition)
    }

    /**
     * Negative indexes and items without sentences are ignored. The words and translation are
     * rebound only when the index changes, while the word under playbackPosition is reselected on
     * every call. A missing translation shows as an empty string.
     */
    fun bindSentence(index: Int) {
        if (index < 0) {
            return
        }

        if ((feedInfo.sentences?.size ?: 0) == 0) {
            return
        }

        val binding = this.binding
        if (this.sentenceIndex != index) {
            binding.mihdpSsSentence.setWordData(
                feedInfo.lang,
                feedInfo.sentences!![index].wordTokens
            )
            binding.mihdpTvSentenceTrans.text = DialogDataManage.getStringOrEmpty(feedInfo.translations, index)
        }

        // 根据当前播放位置选中单词
        binding.mihdpSsSentence.selectWordAt(this.playbackPosition)
        this.sentenceIndex = index
    }

    /**
     * A null or empty list hides the reading list and clears the adapter; the adapter and
     * RecyclerView are set up first in both cases.
     */
    fun bindReadAfterList(list: ArrayList<FeedDialogReadingInfoData>?, replyCount: Int) {
        this.initReadAfterList()

        val isShow = (if (list != null) list.size else 0) > 0
        binding.rvReadAfterList.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            this.readAfterAdapter?.setItems(list ?: ArrayList<FeedDialogReadingInfoData>(), replyCount)
        } else {
            this.readAfterAdapter?.clearItems()
        }
    }

    /**
     * Binds the author's avatar and info line; groupSpace is shown only when the author has a
     * non-empty tid.
     */
    fun bindOriginalUser() {
        val binding = this.binding
        UserInfoSpans.bindUserInfo(
            feedInfo.user,
            binding.ivOriginalUserAvatar,
            infoView = binding.igOriginalUserInfo,
            showInfoLine = true
        )
        binding.groupSpace.visibility =
            if (!TextUtils.isEmpty(feedInfo.user?.tid)) View.VISIBLE else View.GONE

        val userNameSs = UserInfoSpans.buildUserName(binding.root.context, feedInfo.user)
        val userCreated = String.format(
            binding.root.context.getString(R.string.feed_dialog_label_user_created),
            userNameSs
        )
        binding.tvOriginalUserName.text = userCreated
    }

    /**
     * Describes the original media for the media view. With ignoreVideoClick true, it is passed
     * next to a reading item, hides the extend and mute controls, and plays on its own only for
     * video (mediaType 2).
     */
    fun buildMediaData(ignoreVideoClick: Boolean = false): LocalDialogMediaData {
        val mediaData = LocalDialogMediaData(
            feedInfo.hash, feedInfo.mediaType,
            feedInfo.user?.hash ?: ""
        )
        mediaData.bkgColor = feedInfo.bkgColor ?: ""

        mediaData.ignoreVideoClick = ignoreVideoClick

        mediaData.userAvatarPath = AppUrls.getSharedFileUrl(
            feedInfo.user?.imgThumb ?: ""
        )

        if (ignoreVideoClick) {
            mediaData.hideExtendFlag = true
            mediaData.hideMuteFlag = true
            mediaData.autoPlayFlag = this.feedInfo.mediaType == 2
        }

        return mediaData
    }

    /**
     * Picks the video ratio. Any local video reading item gives 100. Otherwise, audio gives 80
     * when the topic title is visible and 60 when it is hidden. Video uses feedInfo.height when it
     * is between 1 and 100, so 56 stays 56, while 0, null or 150 become 100.
     */
    fun updateMediaLayout(hasLocalVideo: Boolean, playOriginalMedia: Boolean) {
        var position = feedInfo.height ?: 0f
        if (!hasLocalVideo) {
            if (feedInfo.mediaType != 2) {
                position = if (binding.tvTopicTitle.visibility == View.VISIBLE) 80f else 60f
            } else if (position < 1 || position > 100) {
                position = 100f
            }
        } else {
            position = 100f
        }

        binding.mihdpViewMedia.setVideoRatio(position)
        this.showOriginalMedia(playOriginalMedia)
    }

    /**
     * Clears any reading highlight and sets readingIndex to -1 before loading the original media,
     * so later onMediaStop and onStopped calls treat the original as current.
     */
    fun showOriginalMedia(force: Boolean = false) {
        highlightReadAfterItems(-1)
        this.readingIndex = -1

        binding.mihdpViewMedia.setMediaData(buildMediaData())
        binding.mihdpViewMedia.hideAudioWave()

        this.onClickOriginalMedia()
    }

    /**
     * Switches playback to the reading item at index. Tapping the item that is already playing
     * returns to the original media; for example, with readingIndex 2, index 2 shows the original.
     */
    fun playReadingItem(index: Int) {
        // 如果索引无效，不执行
        if (
            index == -1
            || index >= (this.readAfterAdapter?.itemCount() ?: 0)
            ) {
            return
        }

        // Set before releaseMedia so that a stop callback during the switch is recognised as part
        // of it.
        this.pendingReadingIndex = index
        val fromIndex = this.readingIndex
        this.readingIndex = index
        if (fromIndex == index) {
            showOriginalMedia()
        } else {
            if (this.readAfterAdapter == null) {
                return
            }
            val readingInfoData = readAfterAdapter!!.getReadingInfo(index)
            if (readingInfoData == null) {
                return
            }

            // 先释放当前播放器
            releaseMedia()
            // Scrolls only when the target is at or past the edge of the visible range.
            scrollShowTargetPosition(index)

            // Kind 10 plays as media type 1, the audio type; every other kind plays as type 2.
            val readingType = if (readingInfoData.kind == 10) 1 else 2
            val audio = LocalDialogMediaData(readingInfoData.hash, readingType, readingInfoData.user?.hash ?: "")
            audio.userAvatarPath = AppUrls.getUserAvatarUrl(readingInfoData.user)
            audio.bkgColor = readingInfoData.bkgColor ?: ""
            audio.coverPath = readingInfoData.imgThumb ?: ""
            audio.readingMediaFlag = true
            audio.ignoreVideoClick = true

            this.currentUserHash = readingInfoData.user?.hash ?: ""

            readingInfoData.rate

            val binding = this.binding

            val nickNameBuilder = SpannableStringBuilder()
            nickNameBuilder.append(UserInfoSpans.buildUserName(binding.root.context, readingInfoData.user))
            nickNameBuilder.append(" ")

            val userCountrySignature =
                UserInfoSpans.buildCountryIcon(binding.root.context, readingInfoData.user?.country, true)
            if (userCountrySignature != null) {
                nickNameBuilder.append(userCountrySignature)
            }

            // The reading item is the primary media, and the original follows with
            // ignoreVideoClick set.
            this.binding.mihdpViewMedia.setMediaData(audio, buildMediaData(true))
            this.binding.mihdpViewMedia.hideAudioWave()

            highlightReadAfterItems(index)
        }
        // Marks the switch as finished, so later stops of this reading item are handled by
        // onMediaStop and onStopped.
        this.pendingReadingIndex = -1
    }

    /**
     * Clears the items and detaches the adapter; because the RecyclerView then has no adapter, the
     * next initReadAfterList sets it up again.
     */
    override fun destroyView() {
        super.destroyView()

        tryCatchFinally({
            this.readAfterAdapter?.clearItems()

            binding.rvReadAfterList.adapter = null
        })
    }

    /**
     * With items 2 to 5 visible, a target of 5 or 2 scrolls and a target of 3 does not. The layout
     * manager is expected to be a LinearLayoutManager.
     */
    fun scrollShowTargetPosition(position: Int) {
        if (this.readAfterAdapter == null) {
            return
        }
        val layoutManager = binding.rvReadAfterList.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        tryCatchFinally({
            if (position <= firstPosition || position >= lastPosition) {
                binding.rvReadAfterList.scrollToPosition(position)
            }
        })
    }


    /**
     * Runs the becomeCrew flow first, then applies to the crew; the callback sets the state to 1
     * without reading the response, which recomposes the gate.
     */
    fun setOnApplyToBeACrew(
        context: AppCompatActivity, userHash: String, crew: MutableState<Int?>, from: String) {
        if (!this::mUserInfoViewModel.isInitialized || !this::mCrewViewModel.isInitialized) {
            return
        }

        CrewUtils
            .becomeCrew(context, from, this.mUserInfoViewModel) {
                mCrewViewModel.applyCrew(
                    userHash
                ) { retVal: NetDataResponse<GHearts> ->
                    crew.value = 1
                }
            }
    }

    /**
     * Cancels only after the user confirms the recall dialog; the callback sets the state to 0.
     */
    private fun setCancelToBeACrew(context: Context, userHash: String, crew: MutableState<Int?>) {
        if (!this::mCrewViewModel.isInitialized) {
            return
        }

        CrewUtils.showRecallConfirm(context) {
            mCrewViewModel.cancelCrewApply(
                userHash
            ) { retVal: NetDataResponse<GHearts> ->
                crew.value = 0
            }
        }
    }

    /**
     * Returns to the original media and clears the reading state.
     */
    override fun restoreOriginalMedia() {
        showOriginalMedia()
    }

    override fun notifyFeedAction() {
        listener?.showNickname(feedInfo.hash)
    }

    /**
     * This method and getContainerView both return the same media view.
     */
    override fun findMediaView(): DialogMediaView {
        return binding.mihdpViewMedia
    }

    override fun getContainerView(): View {
        return binding.mihdpViewMedia
    }

    /**
     * A mostly visible item is marked as previewed in its language.
     */
    override fun isMostlyVisible(position: Int): Boolean {
        val visible = super.isMostlyVisible(position)
        val important = visible
        if (important) {
            FeedWatchedManage.markDialogPreview(feedInfo.hash, true, feedInfo.lang)
        }
        return important
    }


    /**
     * actionType is not read; every media action reports code 1 at the current position.
     */
    override fun onMediaAction(actionType: Int) {
        this.listener?.onFollowResult(feedInfo.hash, binding.mihdpViewMedia.currentPosition, 1)
    }

    /**
     * Creates the adapter once for the holder's lifetime, and sets up the RecyclerView and snap
     * helper only while it has no adapter.
     */
    fun initReadAfterList() {
        val recyclerView = binding.rvReadAfterList

        if (this.readAfterAdapter == null) {
            this.readAfterAdapter = ReadingPackAdapter(this)
        }
        if (recyclerView.adapter == null) {
            this.readAfterAdapter?.setupRecyclerView(recyclerView)

            snapHelper.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Action codes passed to onFollowResult: 0 for the media, description and sentence, 31 for the
     * deep-root view, 2 for comments and 32 for the vocabulary view. A topic title tap prefers the
     * playlist over the topic.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { v: View? ->
        val id = v?.id
        if (id == R.id.iv_action_more_dialog) {
            listener?.showDialogInfo(feedInfo)
        } else if (id == R.id.iv_original_user_avatar
            || id == R.id.tv_original_user_name
            || id == R.id.ig_original_user_info
        ) {
            listener?.onClickUserAvatar(this.feedInfo.user?.hash ?: "", this.feedInfo.user?.tid ?: "")
        } else if (id == R.id.iv_rating_user_avatar) {
            listener?.onItemClick(this.currentUserHash)
        } else if (id == R.id.mihdp_view_media || id == R.id.tvDialogTitle
            || id == R.id.ll_mihdp_sentence_back
        ) {
            listener?.onFollowResult(feedInfo.hash, binding.mihdpViewMedia.currentPosition, 0)
        } else if (id == R.id.view_deep_root) {
            listener?.onFollowResult(feedInfo.hash, binding.mihdpViewMedia.currentPosition, 31)
        } else if (id == R.id.tv_topic_title) {
            if (this.playlistHash.length > 0) {
                listener?.onReplySent(feedInfo.hash, binding.mihdpViewMedia.currentPosition, 0, this.playlistHash)
            } else {
                listener?.showMessage(this.topicHash)
            }
        } else if (id == R.id.tv_present_tip) {
            listener?.showError(feedInfo.hash)
        } else if (id == R.id.ll_mihdp_comment) {
            listener?.onFollowResult(feedInfo.hash, binding.mihdpViewMedia.currentPosition, 2)
        } else if (id == R.id.viewDeepVocab) {
            listener?.onFollowResult(feedInfo.hash, binding.mihdpViewMedia.currentPosition, 32)
        }
    }

    /**
     * Hashes are stored for the title click. The text prefers a non-empty playlist title;
     * otherwise it is the emoji, a space and the topic title, so a null emoji gives a leading
     * space. With neither title, the text is empty.
     */
    fun bindTopicTitle(topic: DialogTopicInfoData?, playlist: PlayListFeed?) {
        this.topicHash = topic?.hash ?: ""
        this.playlistHash = playlist?.hash ?: ""
        // Hidden while the crew gate is shown, or when both the playlist and topic hashes are empty.
        binding.tvTopicTitle.visibility =
            if (binding.mihdpCompoerView.visibility == View.VISIBLE
                || (TextUtils.isEmpty(this.playlistHash) && TextUtils.isEmpty(this.topicHash))) View.GONE else View.VISIBLE

        var topicTitle: String? = ""
        if (playlist != null && !TextUtils.isEmpty(playlist.title)) {
            topicTitle = playlist.title
        } else if (topic != null && !TextUtils.isEmpty(topic.title)) {
            topicTitle = (topic.emoji ?: "") +
                    " " +
                    (topic.title ?: "")
        }
        binding.tvTopicTitle.text = topicTitle
    }

    /**
     * Fixed hex colors: one for the highlighted word, and white for the text and pronunciation.
     */
    class SentenceColorStrategy : DialogSentenceView.DialogColorStrategy {
        override val highlightColor: String
            get() = "#FE8D49"

        override val textColor: String
            get() = "#FFFFFF"

        override val pronColor: String
            get() = "#FFFFFF"
    }
}
