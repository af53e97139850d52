/*
 * Runs a full-screen video call screen: onSetupCreate reads the call state from intent extras,
 * creates two native FrameLayouts for the big and small video, hands everything to
 * FullLiveViewModel and draws a Compose tree over it. Each @Subscribe method forwards an RTC or
 * RTM event from EventBus to the view model. Events arrive only between registration in
 * onSetupCreate and unregistration in onDestroy. While resumed, an accelerometer listener sets the
 * beauty renderer's rotation and VideoFrameManager is enabled; onPause undoes both. onDestroy
 * releases call resources, swaps the frame callback for a no-op and unregisters from EventBus.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.WindowCompat
import co.torvalix.lib.common.bean.SendRTMMsgFailed
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.enums.VisitorStatus
import co.torvalix.lib.common.util.RtcUtils
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ChatTeamSkipData
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.bean.message.Caption
import co.torvalix.lib.common.v2.bean.message.EventBusRtcMessage
import co.torvalix.lib.common.v2.bean.message.RTCAudioRouteChanged
import co.torvalix.lib.common.v2.bean.message.RTCConnectionStateChanged
import co.torvalix.lib.common.v2.bean.message.RTCError
import co.torvalix.lib.common.v2.bean.message.RTCFacePositionChanged
import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality
import co.torvalix.lib.common.v2.bean.message.RTCNetworkTypeChanged
import co.torvalix.lib.common.v2.bean.message.RTCOnUserJoined
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import co.torvalix.lib.common.v2.bean.message.UserEnableLocalVideo
import co.torvalix.lib.common.v2.ui.message.chat.activity.full.LiveFullBottomContext
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.CaptainCallUserContent
import co.torvalix.lib.common.v2.view.round.RoundFrameLayout
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import org.greenrobot.eventbus.ThreadMode
import unnamed.FURenderer
import unnamed.ChunkedLogger
import unnamed.FaceTrackCallback
import unnamed.VideoFrameManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

/**
 * 视频通话全屏页
 */
@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@AndroidEntryPoint
class LiveFullActivity : Hilt_LiveFullActivity() {

    private val TAG: String = "LiveFullActivity"

    /**
     * Assigned in onSetupCreate before it is passed to the view model or Compose, so any earlier
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var bigFrameLayout: FrameLayout
    lateinit var smallFrameLayout: RoundFrameLayout
    lateinit var chatTeamSkipData: ChatTeamSkipData
    /**
     * This is the only intent value read into a nullable type, so a missing "call_bean" extra
     * gives null instead of a crash; onOneByOneInChatTeamOrLiveFull does not update this field.
     */
    private var callBean: CallBean? = null

    private val viewModel: FullLiveViewModel by viewModels<FullLiveViewModel>()
    /**
     * Resolved on first use in onResume; the non-null cast means the declared nullable type never
     * actually holds null.
     */
    private val sensorManager: SensorManager? by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val renderer: FURenderer by lazy { FURenderer.getInstance() }
    /**
     * Both callbacks are empty, so attaching this listener to the renderer when the surface is
     * created ignores face position and tracking status updates.
     */
    private val trackListener: FaceTrackCallback = object : FaceTrackCallback {
        override fun onFacePosition(centerX: Double, centerY: Double) {}
        override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {}
    }
    private val preprocessor: VideoFrameManager by lazy { VideoFrameManager.getInstance() }

    /**
     * ThreadMode.MAIN makes EventBus deliver every event here on the main thread, whatever thread
     * posted it, so view model updates never run off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioRouteChanged(msg: RTCAudioRouteChanged) {
        viewModel.recordAudioRoute(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg(msg: EventBusRtcMessage<Any>) {
        viewModel.onRtmMessage(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg2(msg: RTCOnUserJoined) {
        viewModel.onUserJoined(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCConnectionStateChanged(msg: RTCConnectionStateChanged) {
        viewModel.recordConnectionState(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCNetworkTypeChanged(msg: RTCNetworkTypeChanged) {
        viewModel.recordNetworkType(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCError(msg: RTCError) {
        viewModel.recordRtcError(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCFacePositionChanged(msg: RTCFacePositionChanged) {
        viewModel.recordFacePosition(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEnableLocalVideo(msg: UserEnableLocalVideo) {
        viewModel.onUserLocalVideoChanged(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendRTMMsgFailed(msg: SendRTMMsgFailed) {
        // dismissLoading is called before the failure goes to the view model, so a loading
        // indicator shown for the send does not stay up after it fails.
        dismissLoading()
        viewModel.onRtmSendFailed(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneByOneInChatTeamOrLiveFull(msg: CallBean) {
        viewModel.onNewCallBean(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCNetworkQuality(msg: RTCNetworkQuality) {
        viewModel.onNetworkQualityChanged(msg)
    }

    /**
     * Maps gravity to one of four renderer rotations: if |x| dominates, x>0 gives 0 and otherwise
     * 180; if |y| dominates, y>0 gives 90 and otherwise 270. Example: x=5, y=1 gives 0; x=-2, y=-6
     * gives 270. When both |x| and |y| are at most 3 m/s², as with the phone lying flat, the last
     * rotation is kept.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // The listener is registered only for the accelerometer, but other sensor types are
            // still filtered out here.
            if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
            val values = event.values
            val x = values[0]
            val y = values[1]
            val z = values[2]
            if (abs(x) > 3 || abs(y) > 3) {
                if (abs(x) > abs(y)) {
                    renderer.setRotation(if (x > 0) 0 else 180)
                } else {
                    renderer.setRotation(if (y > 0) 90 else 270)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * Order matters here: the layouts exist before setVideoLayouts and initCallState, and EventBus
     * registration comes after initCallState. Because of that order, no subscriber can forward an
     * event before the view model holds its initial state.
     */
    override fun onSetupCreate() {
        // The renderer gets the track listener when the preprocessing surface is created and is
        // released when that surface is destroyed; onDestroy replaces this callback.
        preprocessor.setCallback(object : VideoFrameManager.Callback {
            override fun onSurfaceCreated() {
                renderer.attachListener(trackListener)
            }

            override fun onSurfaceDestroyed() {
                renderer.release()
            }
        })
        RtcUtils.init(this@LiveFullActivity)
        // Keeps the display awake for as long as this window is shown during the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AppEventUtils.track("p_live_full_create")
        // These non-null casts throw if the "chat_team_skip_Data", "user_call_info",
        // "call_status", "captain_status", "visitor_status", "user_role" or "chat_team_caption"
        // extra is missing, so callers must supply all of them.
        chatTeamSkipData =
            intent.getSerializableExtra("chat_team_skip_Data") as ChatTeamSkipData
        callBean = intent.getSerializableExtra("call_bean") as CallBean?
        val userCallInfo =
            intent.getSerializableExtra("user_call_info") as UserCallInfo
        val callerStatus =
            intent.getSerializableExtra("call_status") as CallerStatus
        val captainStatus =
            intent.getSerializableExtra("captain_status") as CaptainStatus
        val visitorStatus =
            intent.getSerializableExtra("visitor_status") as VisitorStatus
        val userRole = intent.getSerializableExtra("user_role") as CaptainCallRole
        // When an extra is absent, the countdown defaults to 0, isFree and both remote-video flags
        // to false, and mic_switch and both mute flags to true.
        val callingCountDown = intent.getLongExtra("calling_count_down", 0)
        val isFree = intent.getBooleanExtra("is_free", false)
        val isRemoteCaptainVideoOnline =
            intent.getBooleanExtra("is_remote_captain_video_online", false)
        val isRemoteCallerVideoOnline =
            intent.getBooleanExtra("is_remote_caller_video_online", false)
        bigFrameLayout = FrameLayout(this@LiveFullActivity)
        smallFrameLayout = RoundFrameLayout(this@LiveFullActivity)
        // Gives the small picture-in-picture view rounded corners with radius 12 through its
        // delegate.
        smallFrameLayout.delegate.setRadius(12)
        viewModel.setVideoLayouts(bigFrameLayout, smallFrameLayout)
        val micSwitch = intent.getBooleanExtra("mic_switch", true)
        val muteLocalAudio = intent.getBooleanExtra("mute_local_audio", true)
        val muteRemoteAudio =
            intent.getBooleanExtra("mute_remote_audio", true)
        val caption = intent.getSerializableExtra("chat_team_caption") as Caption
        ChunkedLogger.error(
            TAG,
            "callingCountDown 2 $callingCountDown"
        )
        viewModel.initCallState(
            chatTeamSkipData, callBean, this, callerStatus, captainStatus, visitorStatus,
            callingCountDown, isFree, isRemoteCaptainVideoOnline, isRemoteCallerVideoOnline, muteLocalAudio,
            micSwitch, muteRemoteAudio, caption, userRole, userCallInfo
        )
        // This is undone by EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this@LiveFullActivity)

        // The window draws edge to edge, so the Box below adds the status bar inset and navigation
        // bar padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ProvideWindowInsets {
                val systemUiController = rememberSystemUiController()

                val pagerState = rememberPagerState()
                val coroutineScope = rememberCoroutineScope()
                // Converts the status bar inset from pixels to dp; for example, 72 px at density 3
                // gives 24 dp. The value pads the Box and is passed to the small video and overlay
                // composables.
                val topPadding = with(LocalDensity.current) { LocalWindowInsets.current.statusBars.top.toDp() }
                // This call sits in the composition body rather than an effect, so it runs again
                // on every recomposition of this scope, always with the same remembered pager
                // state and coroutine scope.
                viewModel.bindRecognizedList(
                    pagerState,
                    coroutineScope
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = topPadding)
                        .navigationBarsPadding()
                ) {
                    BigVideoView(bigFrameLayout, viewModel)
                    val callerStatus = viewModel.callerStatus
                    val captainStatus = viewModel.captainStatus
                    // The small video view is composed only while both the caller and captain
                    // statuses are CALLING; otherwise only the big view is shown.
                    if (callerStatus == CallerStatus.CALLING && captainStatus == CaptainStatus.CALLING) {
                        SmailVideoView(
                            smallFrameLayout,
                            viewModel,
                            topPadding
                        ) {
                            // This callback passes both layouts back to the view model through
                            // bindVideoViews.
                            viewModel.bindVideoViews(bigFrameLayout, smallFrameLayout)
                        }
                    }
                    LiveFullBottomContext(viewModel, topPadding)
                    CaptainCallUserContent(viewModel, topPadding)
                }
                // With the Unit key, this effect runs once each time the content enters
                // composition, making the system bars transparent to match the edge-to-edge
                // layout.
                LaunchedEffect(Unit) {
                    systemUiController.setSystemBarsColor(Color.Transparent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener uses SENSOR_DELAY_NORMAL and is registered in onResume and removed in
        // onPause, so rotation updates stop while the activity is in the background.
        sensorManager!!.let {
            it.registerListener(
                sensorListener,
                sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        // Frame processing is turned on only while the activity is in the foreground, paired with
        // setEnabled(false) in onPause.
        VideoFrameManager.getInstance().setEnabled(true)
        viewModel.onActivityResumed()
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(sensorListener)
        VideoFrameManager.getInstance().setEnabled(false)
    }

    // 禁用返回按钮
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        // Call resources are released first. The no-op callback then replaces the one from
        // onSetupCreate, so later surface events no longer attach or release the renderer through
        // this activity.
        viewModel.releaseCallResources()
        preprocessor.setCallback(object : VideoFrameManager.Callback {
            override fun onSurfaceCreated() {}
            override fun onSurfaceDestroyed() {}
        })
        // Unregistering before super.onDestroy stops any further subscriber calls into the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        AppEventUtils.track("p_live_full_destroy")
        super.onDestroy()
    }
}
