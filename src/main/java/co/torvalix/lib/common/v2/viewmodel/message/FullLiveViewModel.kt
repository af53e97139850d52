/*
 * Holds one call screen's state as Compose state that the UI reads. That state is driven from
 * three sources: the RTM commands the other side sends, the server replies to launchNetRequest
 * calls, and two CountDownTimers (one for ringing, one for talk time). initCallState must run
 * first, because it sets the lateinit activity and team data that later calls read. It then either
 * resumes a running call or starts ringing. The captain, caller and visitor statuses change
 * together in onCallAccepted, endLocally, finishHangup and resetCall. callOver decides whether
 * leaving the RTC channel is still due and whether finishWithResult hands the call back. Small
 * function classes in this package carry the callbacks, and RTC events collect in lists that
 * releaseCallResources uploads.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.enums.AIOptions
import co.torvalix.lib.common.enums.AiRecognizeStatus
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.enums.VisitorStatus
import co.torvalix.lib.common.bean.SendRTMMsgFailed
import co.torvalix.lib.common.media.repository.SpeechRepository
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.util.LangUtils
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.util.RtcUtils
import co.torvalix.lib.common.util.RtmUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ChatTeamSkipData
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizedData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizingData
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.bean.message.CallHash
import co.torvalix.lib.common.v2.bean.message.CallStopReason
import co.torvalix.lib.common.v2.bean.message.CallTip
import co.torvalix.lib.common.v2.bean.message.Caption
import co.torvalix.lib.common.v2.bean.message.EvaluateKeywords
import co.torvalix.lib.common.v2.bean.message.EventBusRtcMessage
import co.torvalix.lib.common.v2.bean.message.KeyLabel
import co.torvalix.lib.common.v2.bean.message.RTCAudioRouteChanged
import co.torvalix.lib.common.v2.bean.message.RTCConnectionStateChanged
import co.torvalix.lib.common.v2.bean.message.RTCError
import co.torvalix.lib.common.v2.bean.message.RTCFacePositionChanged
import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality
import co.torvalix.lib.common.v2.bean.message.RTCNetworkTypeChanged
import co.torvalix.lib.common.v2.bean.message.RTCOnUserJoined
import co.torvalix.lib.common.v2.bean.message.RecognizedList
import co.torvalix.lib.common.v2.bean.message.RtcInitInfo
import co.torvalix.lib.common.v2.bean.message.Translations
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import co.torvalix.lib.common.v2.bean.message.UserCallOpponent
import co.torvalix.lib.common.v2.bean.message.UserCallOpponentHistory
import co.torvalix.lib.common.v2.bean.message.UserEnableLocalVideo
import co.torvalix.lib.common.v2.bean.message.WaitList
import co.torvalix.lib.common.v2.paging3.UserCallOpponentPagingSource
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.CaptainRingVibrateUtil
import unnamed.ChatRepository
import unnamed.ConfirmCallback
import unnamed.ReportApiClient
import unnamed.RtmMessageFactory
import unnamed.TtsRepository
import unnamed.WishApi

/**
 * The full-screen paid call (LiveFullActivity): the call's state for the captain, the caller and
 * visitors, ringing and the call's countdown, the RTC views and devices, the RTM signalling with the
 * other side, AI speech recognition with translation and read-aloud, the review, rating, report and
 * refund once the call is over, and the RTC events uploaded with the call's statistics.
 */
@OptIn(ExperimentalPagerApi::class)
class FullLiveViewModel(
    val fullLiveRepository: ReportApiClient,
    val chatLiveMessageRepository: WishApi,
    private val chatRepository: ChatRepository,
    private val speechRepository: SpeechRepository,
    private val ttsRepository: TtsRepository,
) : BaseNetViewModel() {

    /**
     * Log tag that HangupOptionsHandler uses when it logs which hang-up path it takes.
     */
    val TAG = "FullLiveViewModel"

    /**
     * Set by initCallState. Dialogs, loading indicators, ringing and finish all go through it, so
     * calling those methods earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseRootActivity

    /**
     * Set by initCallState. It supplies the RTM channel name, the master user hash for server
     * requests, and the language for speech and TTS.
     */
    private lateinit var skipData: ChatTeamSkipData

    /**
     * Replaced by loadCallInfo whenever the server sends fresh call info.
     */
    var userCallInfo: UserCallInfo? = null

    /**
     * Picks the captain or caller branch in many methods. checkCaptainSelf compares against it,
     * and endCall sends only the Caller to the review.
     */
    var userRole: CaptainCallRole = CaptainCallRole.Visitor

    /**
     * The current call. It is null before a call exists, and most methods return early on null.
     * Its hash keys the server and RTM requests through callHash.
     */
    val callBean = mutableStateOf<CallBean?>(null)

    /**
     * Kept private so that writes go through the setters below. The public getters read .value, so
     * Compose readers recompose on every change.
     */
    private val captainStatusState = mutableStateOf(CaptainStatus.NONE)
    private val callerStatusState = mutableStateOf(CallerStatus.NONE)
    private val visitorStatusState = mutableStateOf(VisitorStatus.NONE)

    val captainStatus: CaptainStatus get() = captainStatusState.value
    val callerStatus: CallerStatus get() = callerStatusState.value
    val visitorStatus: VisitorStatus get() = visitorStatusState.value

    /**
     * Callers waiting in the queue. It is filled from UserCallInfo.waitList and kept in step by
     * the enqueue and dequeue RTM commands.
     */
    val waitList: SnapshotStateList<WaitList> = mutableStateListOf()
    /**
     * Starts as (0, ""). initCallState overwrites it, and uploadCallStats sends it along with the
     * call statistics.
     */
    val caption = mutableStateOf(Caption(0, ""))

    /**
     * True means local audio goes out. initCallState sets it to true only when the switch is on
     * and local audio is not muted.
     */
    val micOn = mutableStateOf(true)
    val videoOn = mutableStateOf(true)
    /**
     * Handed as a State to placeViewsForCall. restoreCalling receives its negation.
     */
    val videoSwapped = mutableStateOf(false)
    val remoteCaptainVideoOnline = mutableStateOf(false)
    val remoteCallerVideoOnline = mutableStateOf(false)
    /**
     * RTC uids currently in the channel. onUserJoined keeps them unique.
     */
    val agoraUids = ArrayList<Int>()

    /** Time left of the call (ms); at 0 the call hangs up. */
    val callingCountDownMillis = mutableStateOf(0L)

    /** Time left of the ringing (ms). */
    val elapsedMillis = mutableStateOf(0L)

    /**
     * Filled by loadCallTip and cleared again once the tip's duration has passed.
     */
    val callTipText = mutableStateOf("")
    val captainTipText = mutableStateOf("")
    val callerStateText = mutableStateOf("")
    val guideVisible = mutableStateOf(false)
    /**
     * An empty value means no warning. onNetworkQualityChanged sets it from the local quality
     * samples only.
     */
    val networkWarning = mutableStateOf("")

    /**
     * CLOSE means recognition is off. Only RECOGNITION_AND_TRANSLATION makes addRecognizedTextFor
     * translate new sentences.
     */
    val aiOptions = mutableStateOf(AIOptions.CLOSE)
    val aiRecognizeStatus = mutableStateOf(AiRecognizeStatus.NONE)
    val aiTipEnabled = mutableStateOf(true)
    val aiGuideVisible = mutableStateOf(true)
    /**
     * When true, setAiOption does not spend any of the sttTrials2 tries.
     */
    val callerVip = mutableStateOf(false)

    /** Recognition tries left to a caller without VIP. */
    val sttTrials2 = mutableStateOf(STT_TRIALS)

    /**
     * Partial text while recognition is running. It is cleared whenever recognizing turns off.
     */
    val recognizedText = mutableStateOf("")
    private val recognizing = mutableStateOf(false)
    val isRecognizing: Boolean get() = recognizing.value
    /**
     * Recognized sentences in the order they arrived. The list's size right after each add is the
     * index sent in the recognize RTM message, so the first sentence goes out as 1.
     */
    val recognizedLists: SnapshotStateList<RecognizedList> = mutableStateListOf()
    val selectedRecognized = mutableStateOf<RecognizedList?>(null)
    var recognizedListState: PagerState? = null
    /**
     * The UI's scope, null until bindRecognizedList runs. While it is null, scrolling to the
     * newest sentence is skipped.
     */
    private var recognizedScope: CoroutineScope? = null

    lateinit var userCallOpponentPagingSource: UserCallOpponentPagingSource
    /**
     * Built by the first getCachedPagingFlow call and returned by every later call, so all
     * collectors share one cached pager.
     */
    private var opponentPager: Flow<PagingData<UserCallOpponentHistory>>? = null

    private var isFree = false
    /**
     * Copied in initCallState. Remote audio is muted only for a Visitor when this is true.
     */
    private var muteRemoteAudio = false
    private var reconnected = false
    /**
     * Set once the call has ended or been reset here. It makes resetCall skip a second
     * leaveChannel2, and makes finishWithResult put null instead of the call.
     */
    private var callOver = false
    /**
     * Each timer is cancelled and nulled before a new one of its kind starts, so at most one ring
     * timer and one call timer run at a time.
     */
    private var ringTimer: CountDownTimer? = null
    private var callingTimer: CountDownTimer? = null
    private var bigFrameLayout: FrameLayout? = null
    private var smallFrameLayout: FrameLayout? = null

    // RTC events of the call, uploaded with its statistics
    private val netQualityLocal = ArrayList<RTCNetworkQuality>()
    /**
     * Local samples (uid 0) and remote samples go to separate lists. uploadCallStats copies every
     * list and clears it before the request, so each event goes into one upload at most.
     */
    private val netQualityRemote = ArrayList<RTCNetworkQuality>()
    private val netKind = ArrayList<RTCNetworkTypeChanged>()
    private val connState = ArrayList<RTCConnectionStateChanged>()
    private val audioRoute = ArrayList<RTCAudioRouteChanged>()
    private val faces = ArrayList<RTCFacePositionChanged>()
    private val errors = ArrayList<RTCError>()

    /**
     * One instance, attached to speechRepository in initCallState and setAiOption, and detached in
     * releaseCallResources.
     */
    private val speechCallback = object : SpeechRepository.Callback {
        override fun onRecognizing(reason: Long, data: SpeechRecognizingData) {
            // A partial result marks recognizing on and replaces the live text with what has been
            // heard so far.
            setRecognizing(true)
            recognizedText.value = data.text
        }

        override fun onRecognized(reason: Long, data: SpeechRecognizedData) {
            // Blank final results are dropped. Every other final result is handled in
            // viewModelScope.
            if (data.text.isBlank()) return
            viewModelScope.launch { onRecognizedDelay(data.text) }
        }

        override fun onSessionStopped() {
            // Turning recognizing off through setRecognizing also clears the live partial text.
            setRecognizing(false)
        }
    }

    /**
     * Throws if called before initCallState, since skipData is lateinit. CancelCallAction reads
     * the channel name through it.
     */
    fun getTeamData(): ChatTeamSkipData = skipData

    fun getCallerStatusValue(): CallerStatus = callerStatus

    fun getCaptainStatusValue(): CaptainStatus = captainStatus

    fun setCaptainStatus(status: CaptainStatus) {
        captainStatusState.value = status
    }

    fun setCallerStatus(status: CallerStatus) {
        callerStatusState.value = status
    }

    fun setVisitorStatus(status: VisitorStatus) {
        visitorStatusState.value = status
    }

    fun checkCaptainSelf(): Boolean = userRole == CaptainCallRole.Captain

    /** Whether this screen took over a call already going on (the app came back to it). */
    fun isReconnectFor(): Boolean = reconnected

    /**
     * Returns the other side's RTC uid: the caller's uid for a captain, the captain's uid
     * otherwise. Example: a captain whose call has a null caller gets 0, and so does anyone when
     * there is no call.
     */
    fun getOpponentAgoraUid(): Int {
        val call = callBean.value ?: return 0
        return if (checkCaptainSelf()) call.caller?.agoraUserId ?: 0 else call.captain.agoraUserId
    }

    /**
     * Gives an empty string when there is no call. cancelCall, hangupInner, stopCall, loadCallTip
     * and uploadCallStats stop early on an empty hash.
     */
    private fun callHash(): String = callBean.value?.hash ?: ""

    // ================================================================== start

    fun setVideoLayouts(big: FrameLayout, small: FrameLayout) {
        bigFrameLayout = big
        smallFrameLayout = small
        RtcUtils.bindViews(big, small)
    }

    /**
     * Must run before any other method, because it sets the lateinit activity and skipData. If any
     * of the three statuses is CALLING, the screen is taking over a running call: reconnected is
     * set and the countdown resumes from callingCountDown. Otherwise, a CONNECT status for captain
     * or caller starts ringing. With a null call, neither branch runs.
     */
    fun initCallState(
        teamData: ChatTeamSkipData,
        call: CallBean?,
        activity: BaseRootActivity,
        callerStatus: CallerStatus,
        captainStatus: CaptainStatus,
        visitorStatus: VisitorStatus,
        callingCountDown: Long,
        isFree: Boolean,
        isRemoteCaptainVideoOnline: Boolean,
        isRemoteCallerVideoOnline: Boolean,
        muteLocalAudio: Boolean,
        micSwitch: Boolean,
        muteRemoteAudio: Boolean,
        caption: Caption,
        role: CaptainCallRole,
        info: UserCallInfo,
    ) {
        this.activity = activity
        skipData = teamData
        callBean.value = call
        userCallInfo = info
        userRole = role
        this.isFree = isFree
        this.muteRemoteAudio = muteRemoteAudio
        this.caption.value = caption
        setCallerStatus(callerStatus)
        setCaptainStatus(captainStatus)
        setVisitorStatus(visitorStatus)
        remoteCaptainVideoOnline.value = isRemoteCaptainVideoOnline
        remoteCallerVideoOnline.value = isRemoteCallerVideoOnline
        // Example: the switch is on but local audio is muted, so the mic shows as off.
        micOn.value = micSwitch && !muteLocalAudio
        // Cleared before the server's list is added, so no entries from earlier state remain.
        waitList.clear()
        info.waitList?.let { waitList.addAll(it) }
        speechRepository.setCallback(speechCallback)
        // Only a Visitor with muteRemoteAudio set hears nothing. Every other role keeps remote
        // audio.
        RtcUtils.muteAllRemoteAudio(muteRemoteAudio && role == CaptainCallRole.Visitor)
        val calling = captainStatus == CaptainStatus.CALLING || callerStatus == CallerStatus.CALLING ||
            visitorStatus == VisitorStatus.CALLING
        if (calling && call != null) {
            reconnected = true
            startCallingTimer(callingCountDown)
            loadCallTip()
        } else if (call != null && (captainStatus == CaptainStatus.CONNECT || callerStatus == CallerStatus.CONNECT)) {
            startRing(call)
        }
    }

    /** Binds the two video views once both are on screen (the small one shows during a call). */
    fun bindVideoViews(big: FrameLayout, small: FrameLayout) {
        // With no call, the views are not placed at all.
        val call = callBean.value ?: return
        RtcUtils.placeViewsForCall(call, big, small, videoSwapped)
    }

    fun bindRecognizedList(pagerState: PagerState, scope: CoroutineScope) {
        recognizedListState = pagerState
        recognizedScope = scope
    }

    fun onActivityResumed() {
        // Restores RTC only while one of the statuses is CALLING. It passes one callback per role
        // and the inverse of videoSwapped.
        val call = callBean.value ?: return
        if (captainStatus == CaptainStatus.CALLING || callerStatus == CallerStatus.CALLING ||
            visitorStatus == VisitorStatus.CALLING
        ) {
            RtcUtils.restoreCalling(
                call, RestoreCallOnCaptainSetOk(this), RestoreCallOnCallerSetOk(this),
                !videoSwapped.value, RestoreCallOnVisitorSetOk(this)
            )
        }
    }

    // ================================================================== ringing and the call's time

    private fun startRing(call: CallBean) {
        // Stops any earlier ring first, so two rings never overlap. Only the captain's device
        // rings and vibrates. RingCountdown runs for RING_MILLIS, 30 s, and CallCountDownNoAnswer
        // is given this call.
        cancelCallTimer()
        if (checkCaptainSelf()) CaptainRingVibrateUtil.INSTANCE.startRingAndVibrate(activity)
        ringTimer = RingCountdown(RING_MILLIS, this, CallCountDownNoAnswer(this, call)).also { it.start() }
    }

    private fun startCallingTimer(millis: Long) {
        // The old timer is stopped even when no new one starts. Example: an end time already in
        // the past gives a negative millis, which leaves no call timer running and
        // callingCountDownMillis unchanged.
        callingTimer?.cancel()
        callingTimer = null
        if (millis <= 0) return
        callingCountDownMillis.value = millis
        callingTimer = StartCallIngCountDownTimer(millis, this).also { it.start() }
    }

    /** Stops the ringing countdown. */
    fun cancelCallTimer() {
        // Also zeroes elapsedMillis and stops ringing and vibration for every role. It reads
        // activity, so it needs initCallState to have run first.
        ringTimer?.cancel()
        ringTimer = null
        elapsedMillis.value = 0L
        CaptainRingVibrateUtil.INSTANCE.stopRingAndVibrate(activity)
    }

    // ================================================================== signalling (RTM)

    fun sendRtmMessage(message: String, onSuccess: () -> Unit = {}) {
        // Sends on the channel named in skipData. onSuccess is handed to RtmUtils.sendMessage, and
        // its default does nothing.
        RtmUtils.sendMessage(message, skipData.rtmChannelName, fullLiveRepository, onSuccess)
    }

    fun onRtmSendFailed(msg: SendRTMMsgFailed) {
        LiveFullUtils.onSendRTMMsgFailed(activity, msg, fullLiveRepository)
    }

    fun onNewCallBean(bean: CallBean) {
        LiveFullUtils.onOneByOneInChatTeamOrLiveFull(activity, bean, callBean.value, true)
    }

    /** What the other side of the call sent on the channel. */
    fun onRtmMessage(msg: EventBusRtcMessage<Any>) {
        // sameCall is true only when the payload is a CallHash matching the current call's hash.
        // So cancel, reject, noAnswer and stop for another call are ignored, and unknown commands
        // fall through. An accept must carry a CallBean with the same hash. Example: a stop for
        // call B while call A is showing leaves the screen as it is.
        val data = msg.message.data
        val sameCall = (data as? CallHash)?.callHash == callHash()
        when (msg.message.cmd) {
            "accept" -> (data as? CallBean)?.takeIf { it.hash == callHash() }?.let { onCallAccepted(it) }
            "cancel" -> if (sameCall) endLocally(CaptainStatus.CANCEL, CallerStatus.CANCEL)
            "reject" -> if (sameCall) endLocally(CaptainStatus.REJECT, CallerStatus.REJECT)
            "noAnswer" -> if (sameCall) endLocally(CaptainStatus.NO_ANSWER_FINISH, CallerStatus.NO_ANSWER_FINISH)
            "stop" -> if (sameCall) endLocally(CaptainStatus.STOP, CallerStatus.STOP)
            "enqueue" -> (data as? WaitList)?.let { item ->
                waitList.removeAll(RemoveWaitListPredicate(item.hash))
                // Any older entry with this hash was removed just above, so the newest entry wins
                // and moves to the end of the queue.
                waitList.add(item)
            }
            "dequeue" -> (data as? CallHash)?.let { removeWaitListItem(it.callHash) }
        }
    }

    /**
     * Takes the accepted call, stops ringing, and derives all three statuses from it. The talk
     * countdown starts only when the captain status is CALLING.
     */
    private fun onCallAccepted(call: CallBean) {
        callBean.value = call
        cancelCallTimer()
        val (captain, caller) = LiveFullUtils.getCaptainAndCallerStatus(call)
        setCaptainStatus(captain)
        setCallerStatus(caller)
        setVisitorStatus(LiveFullUtils.toVisitorStatus(captain, caller))
        if (captain == CaptainStatus.CALLING) {
            // getCallDuration times 1000 is treated as an end time in epoch milliseconds. Example:
            // if that end is 60 000 ms after now, the countdown runs for 60 s. If it is already
            // past, the countdown does not start.
            startCallingTimer(LiveFullUtils.getCallDuration(call) * 1000 - System.currentTimeMillis())
            loadCallTip()
        }
    }

    /** The call ended by the other side or by the server: the screen shows how it ended. */
    private fun endLocally(captain: CaptainStatus, caller: CallerStatus) {
        // Stops both timers, marks the call over and leaves the channel before the statuses
        // change. Visitors always go to END, while captain and caller take the reason passed in.
        cancelCallTimer()
        callingTimer?.cancel()
        callingTimer = null
        callOver = true
        RtcUtils.leaveChannel2()
        setCaptainStatus(captain)
        setCallerStatus(caller)
        setVisitorStatus(VisitorStatus.END)
    }

    // ================================================================== answering, calling, cancelling

    /** The caller answers the ringing call. */
    fun acceptCall() {
        val call = callBean.value ?: return
        activity.showLoading()
        // isReceiver is 1 for the answering side; callWaitListItem passes 0. The loading shown
        // here is dismissed by the block that markCallReady gives to ReadySuccessCallback.
        MarkCallReadyAction(call, this, call.ringAt, 1).invoke()
    }

    /** Marks this side ready; once both are, the call is on and this side joins the RTC channel. */
    fun markCallReady(hash: String, ringAt: Long, isReceiver: Int, onSuccess: () -> Unit, onFailed: () -> Unit) {
        // In the first block given to ReadySuccessCallback, things happen in this order: the call
        // info is reloaded, its call is joined, an accept message is announced, and the call is
        // applied locally. onSuccess runs last. If the reloaded info has no call, none of this
        // runs and onSuccess is never called.
        val body = mapOf<String, Any?>("ringAt" to ringAt, "isReceiver" to isReceiver)
        launchNetRequest({ chatLiveMessageRepository.postWithParams(hash, body) }, ReadySuccessCallback({
            loadCallInfo { info ->
                val call = info.call ?: return@loadCallInfo
                joinRtc(call)
                sendRtmMessage(RtmMessageFactory.INSTANCE.buildAcceptMessage(call))
                onCallAccepted(call)
                onSuccess()
            }
        }, { activity.dismissLoading() }), ReadyErrorCallback(onFailed))
    }

    private fun loadCallInfo(onSuccess: (UserCallInfo) -> Unit) {
        // Replaces userCallInfo and the whole waitList with the server's copy. A response with
        // null data changes nothing and does not call onSuccess.
        launchNetRequest({ chatLiveMessageRepository.fetchById(skipData.masterUserHash) }, { response: NetDataResponse<UserCallInfo> ->
            response.data?.let {
                userCallInfo = it
                waitList.clear()
                it.waitList?.let { list -> waitList.addAll(list) }
                onSuccess(it)
            }
        })
    }

    private fun joinRtc(call: CallBean) {
        // Fetches RTC init info for this call, applies the call's channel media options, then
        // joins. Null data means no join.
        launchNetRequest({ chatLiveMessageRepository.updateWithTwoKeys(skipData.masterUserHash, call.hash) }, { response: NetDataResponse<RtcInitInfo> ->
            response.data?.let {
                RtcUtils.applyChannelMediaOptions(call)
                RtcUtils.joinWithInitInfo(it)
            }
        })
    }

    /** The captain calls the next caller of the queue: that call rings on the caller's side. */
    fun callWaitListItem(item: WaitList) {
        activity.showLoading()
        // The call is marked ready with ringAt set to now and isReceiver 0. On success the item
        // leaves the queue. Ringing starts only if a call is set and the captain status is not
        // already CALLING.
        markCallReady(item.hash, System.currentTimeMillis(), 0, {
            removeWaitListItem(item.hash)
            val call = callBean.value
            if (call != null && captainStatus != CaptainStatus.CALLING) {
                setCaptainStatus(CaptainStatus.CONNECT)
                sendRtmMessage(RtmMessageFactory.INSTANCE.buildCallMessage(call))
                startRing(call)
            }
        }, DismissLoadingAction(this))
    }

    /** Rings the same call once more after it went unanswered. */
    fun retryCall() {
        val call = callBean.value ?: return
        // Only this side's status goes back to CONNECT. A new call message is sent and the 30 s
        // ring restarts.
        if (checkCaptainSelf()) {
            setCaptainStatus(CaptainStatus.CONNECT)
        } else {
            setCallerStatus(CallerStatus.CONNECT)
        }
        sendRtmMessage(RtmMessageFactory.INSTANCE.buildCallMessage(call))
        startRing(call)
    }

    fun sendNoAnswer(hash: String, onSuccess: () -> Unit) {
        // The RTM message goes out right away, before the server request. The local end, with
        // NO_ANSWER rather than NO_ANSWER_FINISH, waits for the server's reply.
        sendRtmMessage(RtmMessageFactory.INSTANCE.buildNoAnswerMessage(hash))
        launchNetRequest({ chatLiveMessageRepository.fetchByKey(hash) }, NoAnswerCallback {
            endLocally(CaptainStatus.NO_ANSWER, CallerStatus.NO_ANSWER)
            onSuccess()
        })
    }

    fun showCancelCallDialog() {
        // The role comes from checkCaptainSelf at the moment the user confirms.
        DialogUtils.showCallCancel(activity) { cancelConnect(checkCaptainSelf()) }
    }

    /** Cancels the ringing call. */
    fun cancelConnect(isCaptain: Boolean) {
        cancelCall(isCaptain, callHash())
    }

    fun cancelCall(isCaptain: Boolean, hash: String) {
        // An empty hash, meaning no call, does nothing.
        if (hash.isEmpty()) return
        CancelCallAction(hash, this, isCaptain).invoke()
    }

    /** The captain turns down a caller of the queue. */
    fun rejectCall(hash: String, onRemoved: () -> Unit) {
        // The server delete runs first. The RTM reject and onRemoved run only after it succeeds.
        launchNetRequest({ chatLiveMessageRepository.deleteById(hash) }, RejectSuccessCallback {
            sendRtmMessage(RtmMessageFactory.INSTANCE.buildRejectMessage(hash))
            onRemoved()
        })
    }

    fun removeWaitListItem(hash: String) {
        // Removes every entry with this hash, not just the first one.
        waitList.removeAll(RemoveWaitListPredicate(hash))
    }

    /** The captain's call was turned down or ended: back to the queue, or out when it is empty. */
    fun finishCaptainCall() {
        // Example: with two callers still queued, the captain returns to WAIT_LIST; with none
        // left, the screen closes. resetCall has set callOver, so no call is handed back.
        resetCall()
        if (waitList.isEmpty()) finishWithResult() else setCaptainStatus(CaptainStatus.WAIT_LIST)
    }

    // ================================================================== ending

    /** The call's time is up. */
    fun hangupInner() {
        // The server stop runs first. HangupCompleteAction gets the hash on success, and
        // HangupFailedAction runs on any failure.
        val hash = callHash()
        if (hash.isEmpty()) return
        activity.showLoading()
        launchNetRequest({ stopLiveCall(hash) }, { _: NetResponse -> HangupCompleteAction(this, hash).invoke() },
            { _, _ -> HangupFailedAction(this).invoke() })
    }

    /** Leaves the call once the server has ended it, tells the other side, then runs [next]. */
    fun finishHangup(next: () -> Unit) {
        // Unlike endLocally, it leaves the ring timer alone and sets fixed HANGUP and END
        // statuses. next runs after those statuses are set.
        callingTimer?.cancel()
        callingTimer = null
        callOver = true
        RtcUtils.leaveChannel2()
        setCaptainStatus(CaptainStatus.HANGUP)
        setCallerStatus(CallerStatus.HANGUP)
        setVisitorStatus(VisitorStatus.END)
        next()
    }

    fun showHangupDialog() {
        // The reasons go to HangupOptionsHandler with the hash as it is now. Null data or a null
        // list shows no dialog.
        launchNetRequest({ chatLiveMessageRepository.fetchAll() }, { response: NetDataResponse<CallStopReason> ->
            response.data?.list?.let(HangupOptionsHandler(this, callHash()))
        })
    }

    fun commitStopReason(hash: String, reason: KeyLabel, refund: Boolean, onDone: () -> Unit) {
        // onDone runs only when the refund request succeeds.
        launchNetRequest({ fullLiveRepository.submitRefund(hash, reason, refund) }, { _: NetResponse -> onDone() })
    }

    /** Ends the call before its time. */
    fun stopCall(hash: String = callHash()) {
        // Order: server stop, then the RTM stop message, then the local end. Nothing after the
        // request runs unless the server call succeeds.
        if (hash.isEmpty()) return
        launchNetRequest({ stopLiveCall(hash) }, { _: NetResponse ->
            sendRtmMessage(RtmMessageFactory.INSTANCE.buildStopMessage(hash))
            endLocally(CaptainStatus.STOP, CallerStatus.STOP)
        })
    }

    /** The end card's button: the caller reviews the call, the others close the screen. */
    fun endCall() {
        if (userRole == CaptainCallRole.Caller) writeReview() else closeCall()
    }

    fun closeCall() {
        finishWithResult()
    }

    fun leaveCall() {
        resetCallAndExit()
    }

    fun resetAndFinish() {
        resetCallAndExit()
    }

    fun resetCallAndExit() {
        resetCall()
        finishWithResult()
    }

    /**
     * Brings every status back to NONE. leaveChannel2 is skipped when callOver shows the channel
     * was already left. Setting callOver afterwards makes finishWithResult hand back no call.
     */
    private fun resetCall() {
        cancelCallTimer()
        callingTimer?.cancel()
        callingTimer = null
        if (!callOver) RtcUtils.leaveChannel2()
        callOver = true
        setCaptainStatus(CaptainStatus.NONE)
        setCallerStatus(CallerStatus.NONE)
        setVisitorStatus(VisitorStatus.NONE)
    }

    /** Back to the crew space, which keeps the call (if any) in its small view. */
    fun minimizeCall() {
        finishWithResult()
    }

    fun finishWithResult() {
        // The call goes under "call_bean" only while it is not over. After any end or reset, the
        // extra is null.
        val data = Intent().putExtra("call_bean", if (callOver) null else callBean.value)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    fun releaseCallResources() {
        // The speech callback is detached before speech stops. The gathered RTC events are
        // uploaded last.
        cancelCallTimer()
        callingTimer?.cancel()
        callingTimer = null
        speechRepository.setCallback(null)
        speechRepository.stopSpeech()
        ttsRepository.stop()
        uploadCallStats()
    }

    private fun uploadCallStats() {
        val hash = callHash()
        val lists = listOf(netQualityLocal, netQualityRemote, netKind, connState, audioRoute, faces, errors)
        // Skips the upload when there is no call or when no events were gathered.
        if (hash.isEmpty() || lists.all { it.isEmpty() }) return
        // Each list is copied before being cleared. sent[0] to sent[6] follow the order of lists:
        // local quality, remote quality, network type, connection state, audio route, faces,
        // errors.
        val sent = lists.map { ArrayList<Any>(it) }
        lists.forEach { it.clear() }
        val texts = recognizedLists.map { it.text }
        launchNetRequest({
            fullLiveRepository.uploadCallStats(hash, listOf(caption.value), sent[0], sent[1], sent[2], sent[3], sent[4], sent[5], sent[6], texts)
        }, { _: NetResponse -> })
    }

    // ================================================================== after the call

    fun writeReview() {
        // Review topics are fetched first. Without data, no dialog shows and the screen stays
        // open. Submitting, reporting and closing the dialog are each given finishWithResult.
        launchNetRequest({ fullLiveRepository.fetchTopics() }, { response: NetDataResponse<EvaluateKeywords> ->
            val keywords = response.data ?: return@launchNetRequest
            DialogUtils.showWriteReview(activity, keywords, SubmitReviewAction(this) { finishWithResult() },
                ReviewCompleteReportAction({ finishWithResult() }, this), { finishWithResult() })
        })
    }

    fun submitEvaluate(score: Int, keywords: List<String>, message: String, onDone: () -> Unit) {
        // On failure, loading is dismissed before the shared error handling runs.
        launchNetRequest({ fullLiveRepository.submitLikes(callHash(), score, keywords, message) }, { _: NetResponse -> onDone() },
            { msg, code ->
                activity.dismissLoading()
                onNetRequestErr(msg, code)
            })
    }

    /** The captain rates the caller of the finished call. */
    fun submitCallRating(message: String, rate: Int) {
        // The screen closes only after the rating request succeeds.
        launchNetRequest({ fullLiveRepository.submitRating(callHash(), rate, message) }, { _: NetResponse -> closeCall() })
    }

    fun reportCall() {
        // Reports the other side's user. With no call, or no such user, nothing shows.
        val call = callBean.value ?: return
        val opponent = if (checkCaptainSelf()) call.caller?.user else call.captain.user
        BottomDialogUtils.showReport(activity, opponent ?: return)
    }

    // ================================================================== devices and views

    fun toggleMic() {
        // The state flips first, then RTC mutes local audio when the mic is now off.
        micOn.value = !micOn.value
        RtcUtils.muteLocalAudio(!micOn.value)
    }

    fun toggleVideo() {
        videoOn.value = !videoOn.value
        RtcUtils.enableLocalVideo2(videoOn.value)
    }

    /**
     * Leaves micOn and videoOn untouched, so enabling again restores what the user chose. Example:
     * enabled true with videoOn false keeps video off.
     */
    fun setAudioVideoEnabled(enabled: Boolean) {
        RtcUtils.enableLocalVideo2(enabled && videoOn.value)
        RtcUtils.muteLocalAudio(!(enabled && micOn.value))
    }

    fun showMore() {
        BottomDialogUtils.showFullCallingOperate(activity, this) { RtcUtils.switchCamera2() }
    }

    fun showFilter() {
        BottomDialogUtils.showBeautyBottomSheetDialog(activity)
    }

    fun showBottomGuide() {
        guideVisible.value = !guideVisible.value
    }

    fun onUserJoined(msg: RTCOnUserJoined) {
        if (msg.isJoin) {
            // On a join, the uid is added unless OnUserJoinFilter matches an existing entry. On a
            // leave, every entry UserJoinMatcher matches is removed. The uid is then mapped to the
            // captain or caller video flag. A uid matching neither only changes agoraUids.
            if (agoraUids.none(OnUserJoinFilter(msg))) agoraUids.add(msg.uid)
        } else {
            agoraUids.removeAll(UserJoinMatcher(msg))
        }
        val call = callBean.value ?: return
        if (msg.uid == call.captain.agoraUserId) remoteCaptainVideoOnline.value = msg.isJoin
        if (msg.uid == call.caller?.agoraUserId) remoteCallerVideoOnline.value = msg.isJoin
    }

    fun onUserLocalVideoChanged(msg: UserEnableLocalVideo) {
        val call = callBean.value ?: return
        // Same uid mapping as onUserJoined, but driven by the remote side's enable flag.
        if (msg.uid == call.captain.agoraUserId) remoteCaptainVideoOnline.value = msg.enable
        if (msg.uid == call.caller?.agoraUserId) remoteCallerVideoOnline.value = msg.enable
    }

    /** uid 0 is this device; a quality of 4 (poor) or worse shows the warning. */
    fun onNetworkQualityChanged(msg: RTCNetworkQuality) {
        // Every sample is kept for the upload, but only the local one updates the warning.
        // Example: tx 2 with rx 5 shows the warning, while tx 3 with rx 3 clears it.
        if (msg.uid == 0) netQualityLocal.add(msg) else netQualityRemote.add(msg)
        if (msg.uid != 0) return
        networkWarning.value =
            if (msg.txQuality >= POOR_QUALITY || msg.rxQuality >= POOR_QUALITY) activity.getString(R.string.calling_network_poor) else ""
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

    /** A tip shown during the call for as long as the server says. */
    fun loadCallTip() {
        // With no call, nothing is requested, and request errors are ignored. Example: a duration
        // of 5 clears the tip after 5000 ms in viewModelScope.
        val hash = callHash()
        if (hash.isEmpty()) return
        launchNetRequest({ fullLiveRepository.netApi.fetchCallTip(hash) }, { response: NetDataResponse<CallTip> ->
            val tip = response.data ?: return@launchNetRequest
            callTipText.value = tip.text
            viewModelScope.launch {
                kotlinx.coroutines.delay(tip.duration * 1000L)
                callTipText.value = ""
            }
        }, { _, _ -> })
    }

    // ================================================================== AI: recognition, translation, read-aloud

    fun showAiOptions() {
        BottomDialogUtils.showAiBoartOptions(activity, this) { option -> setAiOption(option) }
    }

    fun turnAiOn() {
        setAiOption(AIOptions.RECOGNITION_AND_TRANSLATION)
    }

    fun sendAiOff() {
        setAiOption(AIOptions.CLOSE)
    }

    /**
     * The option is stored and sent to the other side before any check, so this happens even when
     * recognition does not start.
     */
    private fun setAiOption(option: AIOptions) {
        aiOptions.value = option
        sendRtmMessage(RtmMessageFactory.INSTANCE.buildAiOptionMessage(callHash(), option.ordinal))
        // CLOSE stops speech and clears the recognizing state, the status and the selected
        // sentence.
        if (option == AIOptions.CLOSE) {
            speechRepository.stopSpeech()
            setRecognizing(false)
            aiRecognizeStatus.value = AiRecognizeStatus.NONE
            selectedRecognized.value = null
            return
        }
        // Without callerVip, each start uses one of the STT_TRIALS, 3, tries. Example: the third
        // start leaves 0, and the fourth returns with the option set but nothing started.
        if (!callerVip.value) {
            if (sttTrials2.value <= 0) return
            sttTrials2.value = sttTrials2.value - 1
        }
        // Uses the team's language if the list has it, otherwise the list's first entry. An empty
        // list configures nothing before recognition starts.
        val langs = LangUtils.getSpeechLangList()
        (langs.firstOrNull { it.lang == skipData.lang } ?: langs.firstOrNull())?.let { speechRepository.configureKeys(it) }
        speechRepository.setCallback(speechCallback)
        speechRepository.startMicRecognition()
    }

    fun dismissAiGuide() {
        aiGuideVisible.value = false
    }

    fun toggleCallerVip() {
        callerVip.value = !callerVip.value
        // The other side gets 1 when VIP is now on and 0 when it is off.
        sendRtmMessage(RtmMessageFactory.INSTANCE.buildCallerVipStatusMessage(callHash(), if (callerVip.value) 1 else 0))
    }

    fun setRecognizing(flag: Boolean) {
        recognizing.value = flag
        if (!flag) recognizedText.value = ""
    }

    /** Adds a recognized sentence, tells the other side, and translates it when [translate] is set. */
    fun addRecognizedTextFor(text: String, translate: Boolean) {
        // transText starts empty and is filled in by the translation. The sentence is always added
        // and sent, even when no translation is requested.
        recognizedLists.add(RecognizedList(text, "", mutableListOf()))
        sendRtmMessage(RtmMessageFactory.INSTANCE.buildRecognizeMessage(callHash(), recognizedLists.size, text))
        recognizedScope?.launch { scrollRecognizeToBottom() }
        if (!translate || aiOptions.value != AIOptions.RECOGNITION_AND_TRANSLATION) return
        launchNetRequest({ fullLiveRepository.translateTexts(listOf(text), AppGlobals.userPre.nativeLang) }, { response: NetDataResponse<Translations> ->
            val trans = response.data?.translations?.firstOrNull() ?: return@launchNetRequest
            // The translation is matched back by text. With duplicate sentences, the first match
            // gets it.
            val index = recognizedLists.indexOfFirst(RecognizedTextMatch(text))
            // Replaces the element with a copy instead of mutating it, so the SnapshotStateList
            // notifies its observers.
            if (index >= 0) recognizedLists[index] = RecognizedTextReplace(trans).invoke(recognizedLists[index])
        }, { _, _ -> })
    }

    /** Translates the lines of the selected sentence's answers again. */
    fun retryRecognizedText() {
        val selected = selectedRecognized.value ?: return
        // All answer lines of the selection are translated in one request, and
        // TranslateMlinesOnResult applies the result. The status goes from RECOGNIZING to
        // RECOGNIZE_SUCCESS or RECOGNIZE_FAILED.
        aiRecognizeStatus.value = AiRecognizeStatus.RECOGNIZING
        val lines = selected.answer.map { it.text }.toMutableList()
        launchNetRequest({ fullLiveRepository.translateTexts(lines, AppGlobals.userPre.nativeLang) }, { response: NetDataResponse<Translations> ->
            TranslateMlinesOnResult(lines, this).invoke(response)
            aiRecognizeStatus.value = AiRecognizeStatus.RECOGNIZE_SUCCESS
        }, { _, _ -> aiRecognizeStatus.value = AiRecognizeStatus.RECOGNIZE_FAILED })
    }

    fun translateText(text: String, onSuccess: (String) -> Unit, onFailed: () -> Unit) {
        launchNetRequest({ chatRepository.translateText(text, AppGlobals.userPre.nativeLang) }, { response: NetDataResponse<TransTextNetResponse> ->
            val result = response.data?.text
            // A null or empty translation counts as a failure, just like a request error.
            if (result.isNullOrEmpty()) onFailed() else onSuccess(result)
        }, { _, _ -> onFailed() })
    }

    fun speakText(text: String) {
        // TTS is initialized with the team language before every speak.
        ttsRepository.init(activity, skipData.lang)
        ttsRepository.speak(text)
    }

    fun stopTtsPlayback() {
        ttsRepository.stop()
    }

    // ================================================================== the other side's history

    suspend fun fetchOpponentInfo(trail: String): NetDataResponse<UserCallOpponent>? =
        fullLiveRepository.netApi.fetchOpponent(callHash(), trail)

    /**
     * Built once, with 20 items per page, and cached in viewModelScope. Later calls return the
     * same flow, so collectors share the cached pages.
     */
    fun getCachedPagingFlow(): Flow<PagingData<UserCallOpponentHistory>> =
        opponentPager ?: Pager(PagingConfig(pageSize = 20), pagingSourceFactory = UserCallOpponentPagingSourceProvider(this))
            .flow.cachedIn(viewModelScope).also { opponentPager = it }

    override fun onCleared() {
        // Cancels both timers only. Ringing sound, speech and the stats upload are handled in
        // releaseCallResources.
        ringTimer?.cancel()
        callingTimer?.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Length of each ring started by startRing.
         */
        private const val RING_MILLIS = 30_000L
        /**
         * Starting value of sttTrials2, the number of recognition starts allowed without
         * callerVip.
         */
        private const val STT_TRIALS = 3
        private const val POOR_QUALITY = 4
    }

    // Highest tx quality first.
    class TxQualityDescComparator : Comparator<RTCNetworkQuality> {
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.txQuality, left.txQuality)
    }
    // Highest rx quality first.
    class RxQualityDescComparator : Comparator<RTCNetworkQuality> {
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.rxQuality, left.rxQuality)
    }

    /**
     * Orders samples by rx quality, highest first.
     */
    class RxQualityOrderComparator : Comparator<RTCNetworkQuality> {
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.rxQuality, left.rxQuality)
    }
    /**
     * Orders samples by tx quality, highest first.
     */
    class TxQualityOrderComparator : Comparator<RTCNetworkQuality> {
        override fun compare(
            left: RTCNetworkQuality,
            right: RTCNetworkQuality,
        ): Int = compareValues(right.txQuality, left.txQuality)
    }

    /**
     * onConfirm runs the action; onCancel only defers to the interface's default.
     */
    class ConfirmListener(private val action: () -> Unit) : ConfirmCallback {
        override fun onConfirm() = action()
        override fun onCancel() {
            super.onCancel()
        }
    }

    /**
     * Same as ConfirmListener: confirming runs the action, and cancelling keeps the interface's
     * default.
     */
    class DialogConfirmListener(private val action: () -> Unit) : ConfirmCallback {
        override fun onConfirm() = action()
        override fun onCancel() {
            super.onCancel()
        }
    }

}
