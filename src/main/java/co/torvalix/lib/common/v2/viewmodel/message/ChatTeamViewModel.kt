/*
 * Backs the crew space screen. init stores the activity and the space's skip data, then starts two
 * independent loads: the space itself, which also joins its first room's chat team and starts the
 * message list, and the captain-call info. applyUserCallInfo spreads the call info over many
 * Compose states and sets three plain role fields. Call actions change those roles, and
 * resetCallState clears them. Several steps hand this view model to helper action and callback
 * classes. RTC events pile up in private lists until submitCallLog uploads and empties them. Most
 * methods read teamData or activity, so init must run first.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.bean.SendRTMMsgFailed
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.enums.VisitorStatus
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.RtcUtils
import co.torvalix.lib.common.util.RtmUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.assist.message.ShareDialogCustomMessage
import co.torvalix.lib.common.v2.assist.message.ShareReadsCustomMessage
import co.torvalix.lib.common.v2.assist.message.TorvalixMessageManager
import co.torvalix.lib.common.v2.bean.common.ChatTeamGiftData
import co.torvalix.lib.common.v2.bean.common.ChatTeamSkipData
import co.torvalix.lib.common.v2.bean.common.IntroDialog
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.UserAssetsNetResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.CallApplyInfo
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.bean.message.CallHash
import co.torvalix.lib.common.v2.bean.message.CallStopReason
import co.torvalix.lib.common.v2.bean.message.Caption
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaResultSkipData
import co.torvalix.lib.common.v2.bean.message.ChatTeamSettingSkipData
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.bean.message.EventBusRtcMessage
import co.torvalix.lib.common.v2.bean.message.KeyLabel
import co.torvalix.lib.common.v2.bean.message.LocalChatTeamGiftDialogData
import co.torvalix.lib.common.v2.bean.message.LocalLightMessageData
import co.torvalix.lib.common.v2.bean.message.MessageStatus
import co.torvalix.lib.common.v2.bean.message.MessageTransLoadingData
import co.torvalix.lib.common.v2.bean.message.RTCAudioRouteChanged
import co.torvalix.lib.common.v2.bean.message.RTCConnectionStateChanged
import co.torvalix.lib.common.v2.bean.message.RTCError
import co.torvalix.lib.common.v2.bean.message.RTCFacePositionChanged
import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality
import co.torvalix.lib.common.v2.bean.message.RTCNetworkTypeChanged
import co.torvalix.lib.common.v2.bean.message.RTCOnUserJoined
import co.torvalix.lib.common.v2.bean.message.RtcInitInfo
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMasterUserNetResponse
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMemberUserNetResponse
import co.torvalix.lib.common.v2.bean.message.TeamSpaceNetResponse
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import co.torvalix.lib.common.v2.bean.message.UserEnableLocalVideo
import co.torvalix.lib.common.v2.bean.message.WaitList
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File
import kotlinx.coroutines.flow.Flow
import unnamed.ChatRepository
import unnamed.PresentRepository
import unnamed.ReportApiClient
import unnamed.RtmMessageFactory
import unnamed.AppUrls
import unnamed.WishApi

/**
 * The crew space screen: the team chat (a NIM team session), its members and mentions, the
 * captain's paid call queue and the call itself (RTC channel plus the RTM signalling channel),
 * and the diamond presents sent inside the space.
 */
class ChatTeamViewModel(
    chatRepository: ChatRepository,
    val presentRepository: PresentRepository,
    val wishApi: WishApi,
    val apiClient: ReportApiClient,
) : ChatMessageViewModel(chatRepository) {

    val tag = "ChatTeamViewModel"

    /**
     * Set only in init. Dialog and sheet methods read it, so calling them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseRootActivity

    /**
     * Set by init and replaced by enterTeamSessionWithData. teamId reads it without a guard; only
     * isMaster and leaveRtmChannel check isInitialized first.
     */
    lateinit var teamData: ChatTeamSkipData

    /** The space's owner hash; the space is addressed by it on the server. */
    val teamId: String get() = teamData.masterUserHash

    /**
     * Passed to ActivityCompat.requestPermissions and exposed through getRequestCode, so the
     * activity can match the permission result to this view model.
     */
    private val requestCode = 0x7e4

    // ------------------------------------------------------------------ team space

    private val teamSpace = MutableLiveData<TeamSpaceNetResponse?>()
    private val masterUser = MutableLiveData<TeamSpaceMasterUserNetResponse?>()
    private val settingData = MutableLiveData<ChatTeamSettingSkipData?>()
    private val loading = MutableLiveData<ResponseChangeData<Any>?>()
    private val selfInfo = MutableLiveData<Boolean?>()
    private val atMentioned = MutableLiveData<Map<String, ChatUserData>?>()
    private val combatLinkHash = MutableLiveData<String?>()
    private val audioPlayState = MutableLiveData<Boolean?>()
    private val captainVideoFull = MutableLiveData<Boolean>(false)
    /**
     * Set to true when the space fails to load and back to false on a successful load;
     * showRefreshState exposes it as Compose state.
     */
    private val refreshState = mutableStateOf<Boolean?>(false)

    val _lang = MutableLiveData<String>()
    val lang: LiveData<String> = _lang

    /**
     * Holds space.amICrew from each space load, and setCrewStatus can overwrite it between loads.
     */
    val _amICrew = MutableLiveData<Int>()
    val amICrew: LiveData<Int> = _amICrew

    val teamName = MutableLiveData<String?>()

    /** Page titles of the pager: 0 is the video page, 1 the chat page. */
    val titleList = listOf(R.string.ui_call, R.string.chat_group_title)

    val presentDialogData = MutableLiveData<LocalChatTeamGiftDialogData?>()

    val spaceLevel = mutableStateOf(0)
    val gHearts = mutableStateOf(0)

    // members: MemberPageDataSource serves memberList once after needLoadMembers is set
    var needLoadMembers = false
    /**
     * Shared with MemberPageDataSource, which reads it. toggleMemberMute removes a blocked member
     * from it.
     */
    val memberList: MutableList<TeamSpaceMemberUserNetResponse> = ArrayList()
    var nextTrail = ""

    /**
     * Holds the chat team id of the space's first room, and stays empty until a space load finds a
     * room. Sending and unread clearing do nothing while it is empty.
     */
    var mTargetAccount = ""
        private set

    // ------------------------------------------------------------------ captain call

    val userCallInfo = mutableStateOf<UserCallInfo?>(null)
    /**
     * Every writer in this class also sets callState with the same value, so the LiveData and
     * Compose views of the call stay in step.
     */
    val callLiveData = MutableLiveData<CallBean?>()
    val callState = mutableStateOf<CallBean?>(null)
    val rtcInitInfoState = MutableLiveData<RtcInitInfo?>()
    /**
     * applyUserCallInfo replaces it entirely. updateWaitList and removeWaitListByHash change
     * single entries, matched by hash.
     */
    val waitList = mutableStateListOf<WaitList>()
    val waitListShownState = mutableStateOf(false)
    val priceState = mutableStateOf(0L)
    val freeFirstCallState = mutableStateOf(0)
    val freeCallCount = mutableStateOf(0)
    val balanceState = mutableStateOf(0)
    /**
     * standbyAt holds the server's next standby time in epoch seconds; standbyTime holds the
     * seconds left until then, never below 0.
     */
    val standbyAt = mutableStateOf(0L)
    val standbyTime = mutableStateOf(0L)
    val countDownText = mutableStateOf("")
    val callCountLiveData = MutableLiveData(0L)
    val callDuration = mutableStateOf(0L)
    val secondCounterState = mutableStateOf(0)
    val captionState = mutableStateOf(Caption(0, ""))
    val captionText = mutableStateOf("")
    val isPrivateCall = mutableStateOf(false)
    val isMicMuted = mutableStateOf(false)
    val isMuted = mutableStateOf(false)
    val isCameraOn = mutableStateOf(false)
    val isPreparing = mutableStateOf(false)
    val guestCameraOn = mutableStateOf(false)
    val guestPreparing = mutableStateOf(false)
    val introDialog = mutableStateOf<IntroDialog?>(null)
    /**
     * Holds the uids of users who joined the RTC channel, each kept once.
     */
    val agoraUserIds = mutableStateListOf<Int>()

    /**
     * Plain fields, not observable state. They are set from the call info, by restoreFromIntent
     * callbacks and by resetCallState, and isCallIng reads them.
     */
    var callerStatus = CallerStatus.NONE
    var captainStatus = CaptainStatus.NONE
    var visitorStatus = VisitorStatus.NONE

    val permissionDialogShown = mutableStateOf(false)
    private val missingPermissions = mutableStateListOf<String>()

    /**
     * At most one timer runs: startCountDown cancels the old one before starting a new one.
     */
    private var countDownTimer: CallCountDownTimer? = null

    var player: ExoPlayer? = null
        private set

    /**
     * A missing call info, call or captain all count as not ready.
     */
    fun isCaptainReady(): Boolean = userCallInfo.value?.call?.captain?.ready == 1

    /**
     * Built on first use and cached in viewModelScope, so collectors share one paging stream for
     * the life of the view model. Each invalidation creates a fresh MemberPageDataSource.
     */
    private val membersPager by lazy {
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = { MemberPageDataSource(this) })
            .flow.cachedIn(viewModelScope)
    }

    @Suppress("UNCHECKED_CAST")
    private val mentionPager by lazy {
        // The cast is unchecked, so SupportAtUserPageDataSource must yield UserInfoNetResponse
        // items for readers of this flow to work.
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = { SupportAtUserPageDataSource(this) })
            .flow.cachedIn(viewModelScope) as Flow<PagingData<UserInfoNetResponse>>
    }

    // ================================================================== setup

    fun init(skipData: ChatTeamSkipData, activity: BaseRootActivity) {
        // activity and teamData must be set before the loads below, because teamId and the dialogs
        // read them.
        this.activity = activity
        this.teamData = skipData
        _lang.value = skipData.lang
        loadInitialStatus()
        // The space load and the call-info load run concurrently, and their results may arrive in
        // either order.
        loadUserCallInfo(onSuccess = {}, onDismissLoading = {})
    }

    /** Reloads the space: its master, setting data, rooms and my crew status. */
    fun loadInitialStatus() {
        // The space is fetched by the owner's hash in the skip data's language. A success with
        // null data changes nothing, not even refreshState.
        launchNetRequest({ repository.fetchSpace(teamId, teamData.lang) }, { response: NetDataResponse<TeamSpaceNetResponse> ->
            val space = response.data ?: return@launchNetRequest
            refreshState.value = false
            teamSpace.value = space
            masterUser.value = space.user
            teamName.value = space.user.name
            // A blank server language keeps the language from the skip data.
            if (space.lang.isNotEmpty()) _lang.value = space.lang
            _amICrew.value = space.amICrew
            // The space has loaded: its message list shows (ChatTeamMessageScene's teamSpaceState).
            selfInfo.value = true
            // Only the first room is used. With no rooms, the setting gets an empty tid and no
            // chat team is joined.
            val room = space.rooms.firstOrNull()
            // A new setting object is built on each load, so observers of settingData always get a
            // fresh instance.
            val setting = ChatTeamSettingSkipData(room?.tid ?: "", teamId, isMaster()).apply {
                followState = space.followedByMe
                noticeModel = space.pushFilter
                topPinnedModel = space.pinned
                welcomeText = room?.welcome ?: ""
                amICrew = space.amICrew
                lang = space.lang
                statusCurrent = space.statusCurrent
                statusRules = space.statusRules
            }
            settingData.value = setting
            // The join and observer setup run once per room id; later reloads that return the same
            // tid skip them.
            if (room != null && room.tid != mTargetAccount) {
                mTargetAccount = room.tid
                // The space's chat is a team of the chat service: join it (already a member counts as joined).
                ChatEngine.applyJoinTeam2(room.tid) {
                    // The observer is registered and the list refreshed only after the join
                    // callback, so messages load after the team is joined.
                    prepareMessageObserver(room.tid, SessionTypeEnum.Team)
                    refreshMessageList()
                }
            }
        }, { msg, _ ->
            refreshState.value = true
            // Failures always report code -1, whatever the server sent.
            onNetRequestErr(msg, -1)
        })
    }

    /**
     * refresh and refreshTeamSetting both reload the space; refreshData reloads only the call
     * info.
     */
    fun refresh() = loadInitialStatus()

    fun refreshData() = loadUserCallInfo(onSuccess = {}, onDismissLoading = {})

    fun refreshTeamSetting() = loadInitialStatus()

    /**
     * Returns false, instead of throwing, while teamData is still unset.
     */
    fun isMaster(): Boolean =
        ::teamData.isInitialized && teamData.masterUserHash == AppGlobals.userPre.selfUserData.hash

    fun isSelfMaster(): Boolean = isMaster()

    fun getRequestCode(): Int = requestCode

    /**
     * getLoadingLive and netResponse return the same LiveData, and masterUser is likewise exposed
     * under three names.
     */
    fun getLoadingLive(): LiveData<ResponseChangeData<Any>?> = loading

    fun netResponse(): LiveData<ResponseChangeData<Any>?> = loading

    fun getMasterUserLive(): LiveData<TeamSpaceMasterUserNetResponse?> = masterUser

    fun masterUser(): LiveData<TeamSpaceMasterUserNetResponse?> = masterUser

    fun getSettingDataLive(): LiveData<ChatTeamSettingSkipData?> = settingData

    fun teamInfoLiveData(): LiveData<TeamSpaceNetResponse?> = teamSpace

    fun teamInfo(): LiveData<TeamSpaceMasterUserNetResponse?> = masterUser

    fun selfInfo(): LiveData<Boolean?> = selfInfo

    fun atMentioned(): LiveData<Map<String, ChatUserData>?> = atMentioned

    fun messages(): Flow<PagingData<BaseChatMessage>> = messageListPager

    fun welcomeInfo(): LiveData<MessageTransLoadingData?> = transLoading

    fun noticeInfo(): LiveData<LocalLightMessageData?> = localLightMessage

    fun combatLinkHash(): LiveData<String?> = combatLinkHash

    fun audioPlayState(): LiveData<Boolean?> = audioPlayState

    fun captainVideoFullLiveData(): LiveData<Boolean> = captainVideoFull

    fun showRefreshState(): State<Boolean?> = refreshState

    fun mentionMembers(): Flow<PagingData<UserInfoNetResponse>> = mentionPager

    fun getMemberPagingData(): Flow<PagingData<TeamSpaceMemberUserNetResponse>> {
        // The flag is recomputed on every request, from whether memberList already holds members.
        // The returned flow is always the same cached pager.
        needLoadMembers = memberList.isNotEmpty()
        return membersPager
    }

    fun setWelcomeText(text: String) {
        // The existing object is changed in place and set again, so observers fire with the same
        // instance. A null setting stays null.
        settingData.value = settingData.value?.apply { welcomeText = text }
    }

    /** A settings page that returned with data has taken its changes: the space is reloaded. */
    fun clearSettingFlag(skipData: ChatTeamSettingSkipData?) {
        // A null result means the settings page changed nothing, so no reload happens.
        if (skipData != null) loadInitialStatus()
    }

    fun setCrewStatus(status: Int) {
        _amICrew.value = status
    }

    fun setGHearts(value: Int) {
        gHearts.value = value
    }

    fun joinedFlag(hash: String?) {
        combatLinkHash.value = hash
    }

    fun inviteUser() {
        launchNetRequest({ repository.inviteToSpace(teamId) }, { _: NetResponse ->
            loading.value = makeResponseChangeData<Any>(true, true)
        })
    }

    fun toggleMemberMute(userData: TeamSpaceMemberUserNetResponse?) {
        val user = userData ?: return
        // On success the member is removed from memberList, which the member pager reads, and the
        // shared success signal is posted.
        launchNetRequest({ repository.blockUser(user.hash, true) }, { _: NetResponse ->
            memberList.remove(user)
            loading.value = makeResponseChangeData<Any>(true, true)
        })
    }

    // ================================================================== team session (NIM)

    fun enterTeamSessionWithData(skipData: ChatTeamSkipData) {
        // Clears the unread count of the team already joined before teamData is replaced.
        // mTargetAccount itself is not changed here.
        if (mTargetAccount.isNotEmpty()) ChatEngine.clearUnreadCount(mTargetAccount, SessionTypeEnum.Team)
        teamData = skipData
    }

    fun exitTeamSession() {
        if (mTargetAccount.isNotEmpty()) ChatEngine.clearUnreadCount(mTargetAccount, SessionTypeEnum.Team)
    }

    fun onReceiveMessage(text: String) {
        // Blank text, or no joined team, sends nothing.
        if (text.isBlank() || mTargetAccount.isEmpty()) return
        sendChatMessage(buildTextMessage(text))
    }

    fun sendFile(uri: String) {
        if (mTargetAccount.isEmpty()) return
        val path = Uri.parse(uri).path ?: uri
        sendChatMessage(buildImageMessage(File(path)))
    }

    fun sendShareMedia(skipData: ChatShareMediaResultSkipData?) {
        if (skipData == null || mTargetAccount.isEmpty()) return
        // dialogData wins when both are present; with neither, nothing is sent.
        val pack = when {
            skipData.dialogData != null -> ShareDialogCustomMessage().apply { attachment = skipData.dialogData }
            skipData.readsData != null -> ShareReadsCustomMessage().apply { attachment = skipData.readsData }
            else -> return
        }
        sendChatMessage(buildCustomMessage(pack))
    }

    override fun convertShowChatMessage(message: IMMessage, received: Boolean, status: MessageStatus): BaseChatMessage? {
        val show = TorvalixMessageManager.toChatMessage(message)
        // A message counts as the user's own when its sender equals the chat account derived from
        // the user's hash, and rightFlag copies that result.
        show.selfFlag = message.fromAccount == TorvalixAccountManage.convertHash2ChatAccount(AppGlobals.userPre.userHash)
        show.rightFlag = show.selfFlag
        show.messageStatus = status
        return show
    }

    // ================================================================== presents

    /** Refreshes the point balance, then opens the present sheet with the gifts the app was given at start. */
    fun prepareGiftList() {
        launchNetRequest({ presentRepository.fetchList() }, { response: NetDataResponse<UserAssetsNetResponse> ->
            response.data?.points?.let { AppGlobals.userPre.holderPoints = it }
            // The owner may still be null here if the space has not loaded yet.
            presentDialogData.value = LocalChatTeamGiftDialogData(
                masterUser.value, AppGlobals.runtimeCache.getGiftItems(), AppGlobals.userPre.holderPoints
            )
        })
    }

    fun clearGiftDialogData() {
        presentDialogData.value = null
    }

    fun presentGift(gift: ChatTeamGiftData) {
        // Without a captain in the call info, nothing is sent.
        val captain = userCallInfo.value?.captain ?: return
        // Kind 7 is a gift item: the body carries its hash.
        val action = LocalPresentActionData(7, captain).apply { giftItemHash = gift.hash }
        launchNetRequest({ presentRepository.sendPresent(action, 1) }, { _: NetResponse ->
            AppGlobals.userPre.holderPoints = AppGlobals.userPre.holderPoints - gift.price
            clearGiftDialogData()
            loading.value = makeResponseChangeData<Any>(true, true)
        })
    }

    /** Shares the space's page with someone who is not in the crew yet. */
    fun shareChatTeamInfo() {
        val captain = userCallInfo.value?.captain ?: return
        BottomDialogUtils.showShareUrl(activity, AppUrls.getSubtitleUrl(teamData.lang, teamId), false, captain)
    }

    fun showRecharge() {
        BottomDialogUtils.showRecharge(activity, object : IRechargeViewHolder.RechargeListener {
            override fun onRechargeSucceeded() {
                // A successful recharge reloads the call info. A failed one does nothing.
                refreshData()
            }

            override fun onRechargeFailed() {
            }
        })
    }

    fun updatePoints(points: Int) {
        // Writes both the global balance and the Compose state, so the two agree.
        AppGlobals.userPre.holderPoints = points
        balanceState.value = points
    }

    // ================================================================== call info and roles

    fun userCallInfo(): State<UserCallInfo?> = userCallInfo

    /**
     * The space owner is always the Captain. Anyone else's role is worked out from the current
     * call info.
     */
    fun captainCallRole(): CaptainCallRole =
        if (isMaster()) CaptainCallRole.Captain else LiveFullUtils.resolveRoleByInfo(userCallInfo.value)

    fun standbyTime(): State<Long> = standbyTime

    fun countDownText(): State<String> = countDownText

    fun spaceLevel(): State<Int> = spaceLevel

    fun freeCallCount(): State<Int> = freeCallCount

    fun priceState(): State<Long> = priceState

    fun isCallIng(): Boolean = callerStatus == CallerStatus.CALLING || captainStatus == CaptainStatus.CALLING

    /**
     * Before RTC init info arrives, the uid is "0".
     */
    fun getRtmUid(): String = (rtcInitInfoState.value?.agoraUserId ?: 0).toString()

    fun checkCanCall(): Boolean = !isCallIng()

    fun loadUserCallInfo(onSuccess: (UserCallInfo) -> Unit, onDismissLoading: () -> Unit) {
        launchNetRequest({ wishApi.fetchById(teamId) }, { response: NetDataResponse<UserCallInfo> ->
            response.data?.let {
                applyUserCallInfo(it)
                onSuccess(it)
            }
            onDismissLoading()
        }, { msg, code ->
            onDismissLoading()
            onNetRequestErr(msg, code)
        })
    }

    /**
     * Spreads one server snapshot over every call-related state. Each load overwrites the previous
     * values instead of merging them.
     */
    private fun applyUserCallInfo(info: UserCallInfo) {
        userCallInfo.value = info
        introDialog.value = info.captain.introDialog
        // The list is cleared first, so a null server list leaves the queue empty.
        waitList.clear()
        info.waitList?.let { waitList.addAll(it) }
        priceState.value = info.price
        freeFirstCallState.value = info.freeFirstCall
        // Free calls are offered only when allowFree is 1. For example, allowFree 1 with
        // freeFirstCall 3 gives 3, and allowFree 0 gives 0.
        freeCallCount.value = if (info.allowFree == 1) info.freeFirstCall else 0
        standbyAt.value = info.nextStandbyAt
        // Times are in seconds. With now at 5,000 s and nextStandbyAt at 5,300 s, this gives 300;
        // with nextStandbyAt at 4,900 s, it gives 0.
        standbyTime.value = maxOf(0L, info.nextStandbyAt - System.currentTimeMillis() / 1000)
        callLiveData.value = info.call
        callState.value = info.call
        // The visitor status is derived from the captain and caller statuses taken from the same
        // call.
        val (captain, caller) = LiveFullUtils.getCaptainAndCallerStatus(info.call)
        captainStatus = captain
        callerStatus = caller
        visitorStatus = LiveFullUtils.toVisitorStatus(captain, caller)
        // Only privacy 1 counts as private; a null call gives false.
        isPrivateCall.value = info.call?.privacy == 1
        callDuration.value = LiveFullUtils.getCallDurationByInfo(info)
    }

    fun callApplyInfo(onSuccess: (CallApplyInfo) -> Unit, onDismissLoading: () -> Unit) {
        launchNetRequest({ wishApi.requestWithIds(teamId, teamData.lang) }, { response: NetDataResponse<CallApplyInfo> ->
            response.data?.let(onSuccess)
            onDismissLoading()
        }, { msg, code ->
            onDismissLoading()
            onNetRequestErr(msg, code)
        })
    }

    /** Applies for a call: the caller's balance and the price decide which sheet comes first. */
    fun applyCall() {
        // The apply flow runs only when LoginUtils.hasUnboundAccount() returns true.
        if (!LoginUtils.hasUnboundAccount()) return
        CallApplyLoadAction(this).invoke()
    }

    fun showApplyDialog(units: Int, price: Int, info: CallApplyInfo) {
        activity.dismissLoading()
        // A null wish message becomes "". The privacy string is parsed to an Int, so "1" gives 1,
        // while null or "x" gives 0.
        DialogUtils.showChooseCallApply(activity, info, teamData.lang, { wishId, wishMsg, privacy ->
            ChooseWantAndCallApplyStep(this, wishId, wishMsg ?: "", privacy?.toIntOrNull() ?: 0, units, price).invoke()
        }, {})
    }

    fun updateWaitList(item: WaitList) {
        // An entry with the same hash is replaced, and the updated entry moves to the end of the
        // queue.
        waitList.removeAll { it.hash == item.hash }
        waitList.add(item)
    }

    fun removeWaitListByHash(hash: String) {
        waitList.removeAll { it.hash == hash }
    }

    fun callCaptain(callHash: String) {
        // An unknown hash sends nothing. Otherwise an enqueue message goes to the space's RTM
        // channel, tagged with this user's RTC uid.
        val item = waitList.firstOrNull { it.hash == callHash } ?: return
        RtmUtils.sendMessage(RtmMessageFactory.INSTANCE.buildEnqueueMessage(item), teamData.rtmChannelName, getRtmUid())
        BottomDialogUtils.showCallApplySuccess(activity, waitList.size) {}
    }

    fun setWaitListShown(shown: Boolean) {
        waitListShownState.value = shown
    }

    fun showWaitListDialog() {
        BottomDialogUtils.showWaitList(activity, waitList.size, waitList.map { it.user.imgThumb ?: "" }) {
            setWaitListShown(true)
        }
    }

    fun showRejectDialog(item: WaitList) {
        DialogUtils.showCallCancel(activity) { RejectCallListener(item, this).onAffirm() }
    }

    fun rejectCall(hash: String, onSuccess: () -> Unit) {
        launchNetRequest({ wishApi.deleteById(hash) }, { _: NetResponse -> onSuccess() })
    }

    fun showSpeedDialog() {
        // Looks up the user's own entry by user hash. If the user is not queued, nothing is sent.
        val me = waitList.firstOrNull { it.user.hash == AppGlobals.userPre.selfUserData.hash } ?: return
        val data = LocalPresentActionData(5, userCallInfo.value?.captain).apply { callHash = me.hash }
        launchNetRequest({ presentRepository.sendPresent(data, 1) }, { _: NetResponse ->
            loadUserCallInfo(onSuccess = SpeedCallAction(this, data), onDismissLoading = {})
        })
    }

    fun resetCallStatus() {
        val me = waitList.firstOrNull { it.user.hash == AppGlobals.userPre.selfUserData.hash } ?: return
        // Cancels the user's own queued request by its call hash. If the user is not queued,
        // nothing is sent.
        launchNetRequest({ guestCancelRequest(this, me.hash) }, GuestCancelSuccessCallback(this, me.hash))
    }

    fun showSetPriceDialog() {
        BottomDialogUtils.showSetCaptainCallPrice(activity, 0L, priceState.value, teamData.lang, freeFirstCallState.value) { price, freeFirstCall ->
            launchNetRequest({ apiClient.submitPrice(teamData.lang, price, freeFirstCall) },
                { _: NetResponse -> SetPriceUpdateAction(this, price, freeFirstCall).invoke() })
        }
    }

    fun showSetStandbyTime() {
        BottomDialogUtils.showSetStandbyTime(activity, { _, seconds ->
            val next = System.currentTimeMillis() / 1000 + seconds
            launchNetRequest({ wishApi.saveDailyReminder(0, next, teamData.lang) },
                { _: NetResponse -> SetStandbyTimeAction(this, next).invoke() })
        })
    }

    // ================================================================== the call itself

    fun initLiveAndCheckToJump(onInit: () -> Unit, onCalling: (CallBean) -> Unit) {
        val call = callState.value
        // onCalling runs only when there is a call and a caller or captain status is CALLING.
        // Otherwise the page initialises normally.
        if (call != null && isCallIng()) onCalling(call) else onInit()
    }

    fun restoreFromIntent(call: CallBean) {
        callState.value = call
        callLiveData.value = call
        // One callback applies per role. The captain and caller callbacks also stop the countdown;
        // the visitor callback does not.
        RtcUtils.restoreCalling(call, {
            captainStatus = CaptainStatus.CALLING
            stopCountDown()
        }, {
            callerStatus = CallerStatus.CALLING
            stopCountDown()
        }, isMaster(), {
            visitorStatus = VisitorStatus.CALLING
        })
    }

    fun enterFullWithBean(bean: CallBean) {
        // enterFull runs before the new bean is stored, so it still sees the previous call in
        // callLiveData.
        enterFull(bean)
        callState.value = bean
        callLiveData.value = bean
    }

    fun enterFull(bean: CallBean?) {
        val call = bean ?: return
        LiveFullUtils.onOneByOneInChatTeamOrLiveFull(activity, call, callLiveData.value, false)
    }

    fun showStopLiveDialog() {
        val call = callState.value ?: return
        // A call counts as free when its price is null or 0.
        StopLiveDialogAction(this, (call.price ?: 0) == 0, call.hash).invoke()
    }

    fun loadStopReason(onSuccess: (List<KeyLabel>) -> Unit) {
        launchNetRequest({ wishApi.fetchAll() }, { response: NetDataResponse<CallStopReason> ->
            response.data?.list?.let(onSuccess)
        })
    }

    fun commitCallStopReason(callHash: String, reason: KeyLabel, refund: Boolean, onSuccess: () -> Unit) {
        launchNetRequest({ apiClient.submitRefund(callHash, reason, refund) }, { _: NetResponse -> onSuccess() })
    }

    fun endCall(onSuccess: () -> Unit = {}) {
        val call = callState.value ?: return
        // The local call state is reset only after the server confirms the stop; on failure it
        // stays as it was.
        launchNetRequest({ stopLiveRequest(call.hash) }, { _: NetResponse ->
            resetCallState()
            onSuccess()
        })
    }

    /**
     * The timer and the RTC channel are stopped locally before the server request, so local media
     * ends even if endCall fails.
     */
    fun hangUp() {
        stopCountDown()
        RtcUtils.leaveChannel2()
        endCall()
    }

    fun closeCall(onClosed: () -> Unit) {
        hangUp()
        onClosed()
    }

    /**
     * Clears the roles, the call and the captions. The wait list and the recorded RTC events are
     * left alone.
     */
    fun resetCallState() {
        stopCountDown()
        callerStatus = CallerStatus.NONE
        captainStatus = CaptainStatus.NONE
        visitorStatus = VisitorStatus.NONE
        callState.value = null
        callLiveData.value = null
        callDuration.value = 0L
        captionState.value = Caption(0, "")
        captionText.value = ""
    }

    fun startCountDown(millis: Long) {
        stopCountDown()
        countDownTimer = CallCountDownTimer(this, millis).also { it.start() }
    }

    fun stopCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun reInit() {
        loadUserCallInfo(onSuccess = {}, onDismissLoading = {})
    }

    fun expandCallDetail() {
        // Toggles the full-screen flag, treating an unset value as false.
        captainVideoFull.value = captainVideoFull.value != true
    }

    fun toggleLocalAudio() {
        isMicMuted.value = !isMicMuted.value
        RtcUtils.muteLocalAudio(isMicMuted.value)
    }

    fun toggleMute() {
        isMuted.value = !isMuted.value
        // Does nothing while no player is set.
        player?.volume = if (isMuted.value) 0f else 1f
    }

    fun pausePlayer() {
        player?.pause()
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

    fun onResume(first: Boolean) {
        // The first resume skips the reload, because init has already loaded the call info.
        if (!first) reInit()
        player?.play()
    }

    fun onReceiveRtm(message: EventBusRtcMessage<Any>) {
        val data = message.message.data
        // A CallHash payload reloads the call info and hands it to OnReceiveRtmCallback; any other
        // payload only reloads.
        if (data is CallHash) {
            loadUserCallInfo(onSuccess = OnReceiveRtmCallback(data, this), onDismissLoading = {})
        } else {
            reInit()
        }
    }

    fun onUserJoined(msg: RTCOnUserJoined) {
        if (!agoraUserIds.contains(msg.uid)) agoraUserIds.add(msg.uid)
        guestPreparing.value = false
    }

    fun onUserLocalVideo(msg: UserEnableLocalVideo) {
        // Events for the user's own RTC uid set isCameraOn. All others set guestCameraOn,
        // including every event before the call info loads.
        if (msg.uid == userCallInfo.value?.agoraUserId) isCameraOn.value = msg.enable else guestCameraOn.value = msg.enable
    }

    // RTC events of the current call, uploaded with the call's stats
    private val netQualityLocal = ArrayList<RTCNetworkQuality>()
    private val netQualityRemote = ArrayList<RTCNetworkQuality>()
    private val netKind = ArrayList<RTCNetworkTypeChanged>()
    private val connState = ArrayList<RTCConnectionStateChanged>()
    private val audioRoute = ArrayList<RTCAudioRouteChanged>()
    private val faces = ArrayList<RTCFacePositionChanged>()
    private val errors = ArrayList<RTCError>()

    /** uid 0 is the local user. */
    fun onNetworkQuality(msg: RTCNetworkQuality) {
        if (msg.uid == 0) netQualityLocal.add(msg) else netQualityRemote.add(msg)
    }

    fun recordConnectionState(msg: RTCConnectionStateChanged) {
        connState.add(msg)
    }

    fun recordRtcError(msg: RTCError) {
        errors.add(msg)
    }

    fun recordFacePosition(msg: RTCFacePositionChanged) {
        faces.add(msg)
    }

    fun recordNetworkType(msg: RTCNetworkTypeChanged) {
        netKind.add(msg)
    }

    fun recordAudioRoute(msg: RTCAudioRouteChanged) {
        audioRoute.add(msg)
    }

    /** Uploads the RTC events recorded during the current call and starts a new record. */
    fun submitCallLog() {
        val call = callState.value ?: return
        val lists = listOf(netQualityLocal, netQualityRemote, netKind, connState, audioRoute, faces, errors)
        // Nothing is uploaded when no events were recorded.
        if (lists.all { it.isEmpty() }) return
        // The lists are copied and emptied before the request, so events arriving during the
        // upload start a new record. Events already taken are not restored if the upload fails.
        val sent = lists.map { ArrayList<Any>(it) }
        lists.forEach { it.clear() }
        launchNetRequest({
            // The sent lists go in order: local quality, remote quality, network type, connection
            // state, audio route, face position and errors. The first and last arguments are
            // always empty.
            apiClient.uploadCallStats(call.hash, emptyList<Any>(), sent[0], sent[1], sent[2], sent[3], sent[4], sent[5], sent[6], emptyList<Any>())
        }, { _: NetResponse -> })
    }

    fun rtcTokenWillExpire() {
        // Without a current call, an empty call hash is sent.
        launchNetRequest({ wishApi.updateWithTwoKeys(teamId, callState.value?.hash ?: "") }, { response: NetDataResponse<RtcInitInfo> ->
            response.data?.let {
                rtcInitInfoState.value = it
                // The new token goes to RTC only after the state holds the new init info.
                RtcUtils.renewToken(it.rtcToken)
            }
        })
    }

    fun showSendRtmFailed(failed: SendRTMMsgFailed) {
        LiveFullUtils.onSendRTMMsgFailed(activity, failed, apiClient)
    }

    fun leaveRtmChannel() {
        // Guarded so that it can be called before init without throwing.
        if (::teamData.isInitialized) RtmUtils.leaveChannel(teamData.rtmChannelName)
    }

    // ================================================================== permissions

    fun missingPermissions(): List<String> = missingPermissions

    fun isPermissionDialogShown(): Boolean = permissionDialogShown.value

    fun setPermissionDialogShown(shown: Boolean) {
        permissionDialogShown.value = shown
    }

    fun requestPermission(context: Context, permission: String) {
        // A permission that is already granted is dropped from the missing list and not requested
        // again.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            missingPermissions.remove(permission)
            return
        }
        // Each permission is listed once. A context that is not an Activity records it but cannot
        // show the system request.
        if (!missingPermissions.contains(permission)) missingPermissions.add(permission)
        (context as? Activity)?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode) }
    }

    fun handleActivityResult(data: Intent?) {
        // The Intent is not used. Every missing permission is checked again against the activity,
        // and granted ones are removed.
        missingPermissions.removeAll {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onCleared() {
        // The timer and player are released before super.onCleared, so neither outlives the view
        // model.
        stopCountDown()
        releasePlayer()
        super.onCleared()
    }
}
