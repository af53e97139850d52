/*
 * Holds the dialog detail screen's state in LiveData streams that the UI observes. Network calls
 * go through launchNetRequest, and their success blocks change the current value object in place,
 * then assign it back to notify observers again. applySkipData sets dialogHash, which the
 * translation, participant, like, extras and intro-edit requests send. bindDialogDetail fills
 * infoData and statusData, which the follow, present and counter methods need: they return early
 * while those are null.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.DialogCommentTitleData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetailCommentsData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetailInfoData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogStatusData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTipData
import co.torvalix.lib.common.v2.bean.dialog.LocalMediaPlayOrderData
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import unnamed.DialogRepository
import unnamed.NetRepository
import unnamed.TipPolicy
import unnamed.UserRepository

/**
 * 对话详情页视图模型。
 * 管理对话详情页的评论列表、点赞/关注、简介翻译和媒体播放状态。
 */
class DialogDetailViewModel(
    private val mRepository: NetRepository,
    private val mDialogRepository: DialogRepository,
    private val mUserRepository: UserRepository
) : BaseNetViewModel() {
    private var skipData: DialogDetailSkipData? = null
    private val TAG = "DialogDetailViewModel"
    private val tipData = MutableLiveData<LocalDialogTipData>()
    val tipLiveData: LiveData<LocalDialogTipData> = tipData
    /**
     * Starts with an empty object, so comment and title updates have something to attach to before
     * any data is bound.
     */
    private val commentsData = MutableLiveData<LocalDialogDetailCommentsData>()
        .apply { value = LocalDialogDetailCommentsData() }
    val commentsLiveData: LiveData<LocalDialogDetailCommentsData> = commentsData
    private val infoData = MutableLiveData<LocalDialogDetailInfoData>()
    val infoLiveData: LiveData<LocalDialogDetailInfoData> = infoData
    private val statusData = MutableLiveData<LocalDialogStatusData>()
    val statusLiveData: LiveData<LocalDialogStatusData> = statusData
    private val intStateData = MutableLiveData<Int>()
    val intStateLiveData: LiveData<Int> = intStateData
    private val mediaPlayOrderData = MutableLiveData<LocalMediaPlayOrderData>()
    val mediaPlayOrderLiveData: LiveData<LocalMediaPlayOrderData> = mediaPlayOrderData
    private val flagData = MutableLiveData<Boolean>()
    val flagLiveData: LiveData<Boolean> = flagData
    private val reloadData = MutableLiveData<Boolean>()
    val reloadLiveData: LiveData<Boolean> = reloadData
    /**
     * Stays empty until applySkipData; loadParticipants and invertLikedStatus skip their requests
     * while it is empty.
     */
    var dialogHash = ""
        private set
    /**
     * Both one-shot flags default to true, and applySkipData recomputes them from inAction.
     */
    private var pendingActionFlag = true
    private var pendingEntryFlag = true
    /**
     * Blocks a second like request while one is pending; it is cleared on both success and error.
     */
    private var likeInProgress = false

    val isOwnerState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts at -1, so showTip does nothing until setTipState(0) has been called.
     */
    private var tipState = -1

    private var inActionFlag = true

    private var mediaUri = ""

    // 仅首次调用返回 true
    fun consumePendingEntry(): Boolean {
        // The first call after applySkipData reports the flag and clears it, so the entry action
        // runs at most once.
        if (!pendingEntryFlag) {
            return false
        }
        pendingEntryFlag = false
        return true
    }

    /**
     * Returns the intro alone, or the intro, a newline and the translation when a translation
     * exists; for intro "Hi" with translation "Hola", the result is "Hi\nHola".
     */
    fun buildIntroDisplay(): String {
        val commentsData = commentsData.value ?: return ""
        val stringBuilder = StringBuilder()
        stringBuilder.append(commentsData.titleData?.introText ?: "")
        return if (TextUtils.isEmpty(commentsData.titleData?.introTransText)) {
            stringBuilder.toString()
        } else stringBuilder.append("\n")
            .append(commentsData.titleData?.introTransText ?: "")
            .toString()
    }

    fun loadIntroTrans() {
        // Uses the first native language, or "en" when the list is empty or its first entry is
        // empty.
        val nativeLangList = AppGlobals.userPre.nativeLangList
        var lang = if (nativeLangList.isNotEmpty()) nativeLangList[0] else ""
        if (TextUtils.isEmpty(lang)) {
            lang = "en"
        }
        val comments = commentsData.value!!
        // Setting the wait flag and reassigning before the request lets observers show a waiting
        // state; on success the flag is cleared and the text is stored, or "" if the result has no
        // text.
        comments.titleData?.localTransWaitFlag = true
        commentsData.value = comments
        launchNetRequest({ mRepository.fetchData(dialogHash, lang) }, successBlock = { result ->
            comments.titleData?.localTransWaitFlag = false
            comments.titleData?.introTransText = result.data?.text ?: ""
            commentsData.value = comments
        })
    }

    fun loadParticipants() {
        if (TextUtils.isEmpty(dialogHash)) return
        // On success, the liker and patron lists on the current info object are replaced.
        launchNetRequest({ mRepository.fetchDetail(dialogHash) }, successBlock = { result ->
            val detail = infoData.value!!
            detail.likesUserList = result.data?.liker?.list
            detail.patronUserList = result.data?.patron?.list
            infoData.value = detail
        })
    }

    // 仅首次调用返回 true
    fun consumePendingAction(): Boolean {
        if (!pendingActionFlag) {
            return false
        }
        pendingActionFlag = false
        return true
    }

    fun bindDialogDetail(dialogData: LocalDialogDetail) {
        val currentUserHash = AppGlobals.userPre.userHash
        val creatorHash = dialogData.creatorUser?.hash ?: ""
        // An empty current-user hash never counts as owner, even when the creator hash is also
        // empty.
        isOwnerState.value = !TextUtils.isEmpty(currentUserHash) && currentUserHash ==
                creatorHash

        val titleData = DialogCommentTitleData(isOwnerState.value).apply {
            creatorUser = dialogData.creatorUser
            introText = dialogData.descr
        }
        val infoData = LocalDialogDetailInfoData(dialogData.creatorUser)
        this.infoData.value = infoData
        // Falls back to a default status object, so the like, present and counter methods still
        // find a value.
        statusData.value = dialogData.statusData ?: LocalDialogStatusData()
        // Only titleData is replaced; the existing comment list in the same object is kept.
        val comments = commentsData.value ?: return
        comments.titleData = titleData
        commentsData.value = comments
    }

    @Synchronized
    fun invertLikedStatus() {
        if (likeInProgress) return
        if (TextUtils.isEmpty(dialogHash)) return
        val statusData = statusData.value ?: return
        // Any likeByMe other than 0 counts as liked, so the call unlikes. For example, likeByMe 1
        // with 10 likes sends false and, on success, gives likeByMe 0 and 9 likes.
        val targetFlag = statusData.likeByMe == 0
        likeInProgress = true

        launchNetRequest(
            requestBlock = { mDialogRepository.likeDialog(dialogHash, targetFlag) },
            successBlock = {
                statusData.likeByMe = if (targetFlag) 1 else 0
                if (!statusData.localShowPresentTipFlag && targetFlag) {
                    // The present tip flag is raised on a like and is never cleared here.
                    statusData.localShowPresentTipFlag = true
                }
                statusData.likes = if (targetFlag) statusData.likes + 1 else statusData.likes -
                        1
                this.statusData.value = statusData
                likeInProgress = false
            },
            errBlock = { _, _ -> likeInProgress = false }
        )
    }

    fun invertUserFollowStatus(onSuccess: () -> Unit = {}) {
        val infoData = infoData.value ?: return
        val userInfo = infoData.createUser ?: return
        val followedByMe = userInfo.followedByMe
        // followedByMe 1 requests unfollow (0), and any other value requests follow (1); the count
        // changes on success only.
        val targetFlag = if (followedByMe == 1) 0 else 1

        launchNetRequest({ mUserRepository.followUser(userInfo.hash, targetFlag) }, successBlock = {
            userInfo.followedByMe = targetFlag
            if (followedByMe == 1) {
                // Null followers stay null through the safe calls. A count that would drop below
                // zero is clamped, so 0 followers followed by an unfollow gives 0, not -1.
                userInfo.followers = userInfo.followers?.minus(1)
            } else {
                userInfo.followers = userInfo.followers?.plus(1)
            }
            if ((userInfo.followers ?: 0) < 0) {
                userInfo.followers = 0
            }
            onSuccess()
            this.infoData.value = infoData
        })
    }

    /**
     * Only the local status changes; no request is sent.
     */
    fun markPresented() {
        val statusData = statusData.value ?: return
        statusData.presented = 1
        this.statusData.value = statusData
    }

    fun openWordBook(activity: DialogDetailNewActivity, lang: String) {
        // Loading is dismissed on both success and error; no dialog opens when the result has no
        // data.
        activity.showFlagLoading()
        launchNetRequest(
            requestBlock = { mRepository.fetchExtras(dialogHash) },
            successBlock = { result ->
                activity.dismissFlagLoading()
                val wordMining = result.data ?: return@launchNetRequest
                BottomDialogUtils.showVocabDialog(activity, wordMining, lang)
            },
            errBlock = { _, _ -> activity.dismissFlagLoading() }
        )
    }

    fun pauseMedia() {
        // A pause order carries no range, only pauseAction.
        mediaPlayOrderData.value = LocalMediaPlayOrderData().apply { pauseAction = true }
    }

    fun setMediaPlayOrder(start: Long, end: Long) {
        mediaPlayOrderData.value = LocalMediaPlayOrderData(start, end)
    }

    fun setMediaUri(mediaUri: String) {
        this.mediaUri = mediaUri
    }

    fun applySkipData(data: DialogDetailSkipData) {
        skipData = data
        dialogHash = data.dialogHash
        // For example, inAction 5 gives inActionFlag false, pendingEntryFlag false and
        // pendingActionFlag true, while inAction 2 gives true, true and false.
        inActionFlag = data.inAction != 101 && data.inAction != 5
        pendingEntryFlag = data.inAction in 1..3
        pendingActionFlag = data.inAction == 10 || data.inAction == 5
    }

    fun showTip() {
        if (tipState != 0) return
        // Checks the primary tip first and posts 0, otherwise posts 2 for the secondary tip; if
        // neither applies, nothing is posted.
        val n = when {
            TipPolicy.shouldShowPrimaryTip() -> 0
            TipPolicy.shouldShowSecondaryTip() -> 2
            else -> return
        }
        tipData.value = LocalDialogTipData(n)
    }

    fun setTipState(stateStatus: Int) {
        tipState = stateStatus
    }

    fun setCommentList(comments: ArrayList<CommentNetData>?) {
        val commentsData = commentsData.value ?: return
        // A null list becomes an empty one, so observers never see a null comment list.
        commentsData.commentList = comments ?: arrayListOf()
        this.commentsData.value = commentsData
    }

    /**
     * These three methods forward the value unchanged to their observers.
     */
    fun postFlag(flag: Boolean) {
        flagData.value = flag
    }

    fun postIntState(state: Int) {
        intStateData.value = state
    }

    fun postReload(flag: Boolean) {
        reloadData.value = flag
    }

    fun incrementComments() {
        val status = statusData.value ?: return
        // The counters change only locally; no request is sent.
        status.comments += 1
        statusData.value = status
    }

    fun incrementReads() {
        val status = statusData.value ?: return
        status.reads += 1
        statusData.value = status
    }

    fun editIntro(newIntro: String) = launchNetRequest({
        mRepository.updateDialogIntro(
            dialogHash, newIntro
        )
    }, successBlock = {
        val commentsData = commentsData.value!!
        commentsData.titleData?.introText = newIntro
        commentsData.titleData?.localTransWaitFlag = false
        commentsData.titleData?.introTransText = ""
        this.commentsData.value = commentsData
    })
}
