/*
 * Runs a team chat room screen that combines a Compose scene, real-time audio and video through
 * RtcUtils, and a face renderer whose rotation follows the accelerometer. mSkipData is assigned
 * only in verifyExtras, and onSetupCreate, the launchers and the lifecycle methods all read it.
 * Because it is lateinit, reading it before that assignment throws. onSetupCreate wires the frame
 * preprocessor callbacks, starts the RTC engine, registers with EventBus and builds the UI. After
 * that, EventBus subscribers pass RTC and RTM events to ChatTeamViewModel on the main thread.
 * onResume enters the team session and starts sensor and frame processing, onPause stops them and
 * exits the session, and result launchers exchange Serializable data under the "ENTER_DATA" key
 * with the setting and share-media screens.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import co.torvalix.lib.common.bean.CloseChatTeamActivity
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.bean.SendRTMMsgFailed
import co.torvalix.lib.common.picture.PictureLauncher
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.RtcUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ChatTeamSkipData
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaResultSkipData
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaSkipData
import co.torvalix.lib.common.v2.bean.message.ChatTeamSettingSkipData
import co.torvalix.lib.common.v2.bean.message.EventBusRtcMessage
import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData
import co.torvalix.lib.common.v2.bean.message.RTCAudioRouteChanged
import co.torvalix.lib.common.v2.bean.message.RTCConnectionStateChanged
import co.torvalix.lib.common.v2.bean.message.RTCError
import co.torvalix.lib.common.v2.bean.message.RTCFacePositionChanged
import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality
import co.torvalix.lib.common.v2.bean.message.RTCNetworkTypeChanged
import co.torvalix.lib.common.v2.bean.message.RTCOnUserJoined
import co.torvalix.lib.common.v2.bean.message.UserEnableLocalVideo
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.ui.message.chat.ChatListener
import co.torvalix.lib.common.v2.ui.message.chat.ChatMessageActionHolder
import co.torvalix.lib.common.v2.ui.message.chat.ChatShareMediaActivity
import co.torvalix.lib.common.v2.ui.message.chat.ChatTeamSettingActivity
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.ChatTeamScene
import co.torvalix.lib.common.v2.util.PermissionUtil
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FURenderer
import unnamed.FaceTrackCallback
import unnamed.ChunkedLogger
import unnamed.NotificationIntents
import unnamed.ToastUtils
import unnamed.UiUtils
import unnamed.VideoFrameManager
import kotlin.math.abs

/**
 * Holds four view models scoped to this activity, lazily fetched singletons for the sensor
 * service, renderer and frame preprocessor, and two video containers that onSetupCreate creates
 * and RtcUtils renders into.
 */
@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
class ChatTeamActivity : Hilt_ChatTeamActivity() {

    val logTag = "ChatTeamActivity"

    private val mChatTeamViewModel: ChatTeamViewModel by viewModels()

    private val chatTeamSettingViewModel: ChatTeamSettingViewModel by viewModels()

    private val userInfoViewModel: UserInfoViewModel by viewModels()

    private val crewViewModel: CrewViewModel by viewModels()

    /**
     * Entry data taken from the intent. Each resume and destroy passes it again to
     * enterTeamSessionWithData.
     */
    lateinit var mSkipData: ChatTeamSkipData

    /**
     * Tells mChatTeamViewModel.onResume whether this is the first resume. It is cleared right
     * after the first call, so every later resume passes false.
     */
    private var firstResume = true

    /**
     * Created in onSetupCreate, handed to ChatTeamScene for layout, and rebound through
     * RtcUtils.bindViews on every resume.
     */
    private lateinit var captainFrameLayout: FrameLayout

    private lateinit var guestFrameLayout: FrameLayout

    private val mSensorManager: SensorManager by lazy {
        getSystemService(SENSOR_SERVICE) as SensorManager
    }

    private val mFURenderer: FURenderer by lazy {
        FURenderer.getInstance()
    }

    private val mPreprocessor: VideoFrameManager by lazy {
        VideoFrameManager.getInstance()
    }

    /**
     * Attached to the renderer each time the preprocessor surface is created; both of its
     * callbacks have empty bodies.
     */
    private val preprocessorListener: FaceTrackCallback = FaceTrackListener()

    // Keeps the renderer's rotation in line with how the device is held
    private val sensorListener = object : SensorEventListener {
        // Only accelerometer events count, and only when one axis exceeds 3 m/s² in magnitude, so
        // a device lying nearly flat keeps its last rotation. The larger axis decides: for x =
        // 9.5, y = 1.0 the x branch sets 0, and for x = -2, y = -9 the y branch sets 270.
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val x = event.values[0]
                val y = event.values[1]
                if (abs(x) > 3 || abs(y) > 3) {
                    if (abs(x) > abs(y)) {
                        val rotation = if (x > 0) 0 else 180
                        mFURenderer.setRotation(rotation)
                    } else {
                        val rotation = if (y > 0) 90 else 270
                        mFURenderer.setRotation(rotation)
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * On RESULT_OK it reads "ENTER_DATA" and keeps it only if its runtime class is exactly
     * ChatShareMediaResultSkipData, so a subclass or a missing extra reaches sendShareMedia as
     * null. Any other result code sends nothing.
     */
    private val shareMediaLauncher = registerStartForActivityResult {
        if (it.resultCode == RESULT_OK) {
            val skipData =
                it.data?.extras
                    ?.takeIf { it.containsKey("ENTER_DATA") }
                    ?.getSerializable("ENTER_DATA")
                    ?.takeIf { data -> data.javaClass == ChatShareMediaResultSkipData::class.java }
                        as ChatShareMediaResultSkipData?
            mChatTeamViewModel.sendShareMedia(skipData)
        }
    }

    /**
     * Uses the same exact-class check for ChatTeamSettingSkipData. On RESULT_OK, clearSettingFlag
     * always runs, even when the data is null.
     */
    private val settingsLauncher = registerStartForActivityResult {
        if (it.resultCode == RESULT_OK) {
            val skipData = it.data?.extras?.takeIf {
                it.containsKey("ENTER_DATA")
            }?.getSerializable("ENTER_DATA")
                ?.takeIf { data -> data.javaClass == ChatTeamSettingSkipData::class.java } as ChatTeamSettingSkipData?
            if (skipData?.amICrew == 0) {
                mChatTeamViewModel.init(mSkipData, this)
            }
            val text = skipData?.welcomeText
            // An empty or missing welcome text leaves the current one unchanged.
            if (!text.isNullOrEmpty()) {
                mChatTeamViewModel.setWelcomeText(text)
            }
            mChatTeamViewModel.clearSettingFlag(skipData)
        }
    }

    /**
     * Records whether the last photo request was for the camera (true) or the album, so the
     * permission and settings callbacks retry the same source.
     */
    private var useCamera = false

    /**
     * Retries only when the runtime permission is granted. It passes resultFlag false, so a later
     * denial can still route to the settings page.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) skipSharePhoto(useCamera, resultFlag = false)
    }

    /**
     * Runs after returning from the app settings page, whatever the result code. It retries with
     * resultFlag true, so a permission that is still denied shows a toast instead of opening
     * settings again.
     */
    private val photoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        skipSharePhoto(useCamera, resultFlag = true)
    }

    /**
     * Maps input bar actions: onDetach opens share media with type 1 and onAttach with type 2.
     * onSelect starts the camera flow, onDismiss starts the album flow, and onRefresh reloads the
     * gift list.
     */
    private val actionListener = object : ChatListener {
        override fun onAttach() {
            launchShareMedia(2)
        }

        override fun onDetach() {
            launchShareMedia(1)
        }

        override fun onSelect() {
            skipSharePhoto(true, false)
        }

        override fun onRefresh() {
            mChatTeamViewModel.prepareGiftList()
        }

        override fun onDismiss() {
            skipSharePhoto(false, false)
        }
    }

    /**
     * Null until initMessageHolder runs. setContent passes it with !!, so initMessageHolder must
     * run before the scene composes.
     */
    private var messageActionHolder: ChatMessageActionHolder? = null

    /**
     * Order matters here: both FrameLayouts must exist before setContent and onResume use them,
     * and initMessageHolder must come before setContent.
     */
    override fun onSetupCreate() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The callback captures these locals. The renderer attaches the face listener when the
        // surface is created and is released when the surface is destroyed.
        val renderer = mFURenderer
        val listener = preprocessorListener
        mPreprocessor.setCallback(object : VideoFrameManager.Callback {
            override fun onSurfaceCreated() {
                renderer.attachListener(listener)
            }

            override fun onSurfaceDestroyed() {
                renderer.release()
            }
        })
        captainFrameLayout = FrameLayout(this@ChatTeamActivity)
        guestFrameLayout = FrameLayout(this@ChatTeamActivity)
        // The RTC setup here is paired with RtcUtils.release in onDestroy.
        RtcUtils.init(this@ChatTeamActivity)
        RtcUtils.initEngine()
        // Paired with unregister in onDestroy; until then the @Subscribe methods below receive
        // events on the main thread.
        EventBus.getDefault().register(this@ChatTeamActivity)
        UiUtils.setStatusBarColor2(this@ChatTeamActivity, R.color.L10Color02, true)

        AppEventUtils.track("p_chat_room_create")
        initMessageHolder()

        setContent {
            val pagerState = rememberPagerState()
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            val hash = mSkipData.masterUserHash
            // Starts from an empty string until the view model's lang LiveData emits, so the scene
            // always gets a non-null State.
            val lang = mChatTeamViewModel.lang.observeAsState("")
            ChatTeamScene(
                onClickClose = { onBackPressed() },
                onClickSetting = {
                    launchChatTeamSetting(false)
                },
                onClickSettingWelcome = {
                    launchChatTeamSetting(true)
                },
                onClickRecharge = {
                    mChatTeamViewModel.showRecharge()
                },
                inputAction = actionListener,
                messageAction = messageActionHolder!!,
                userCrewApplyHash = hash,
                lang = lang,
                onClickMembers = {
                    ChunkedLogger.error(logTag, "onClickMembers lang = ${mSkipData.lang}")
                    val activityLang = mSkipData.lang
                    if (mChatTeamViewModel.isMaster()) {
                        PageUtils.openTeamManager(context, activityLang)
                    } else {
                        val name =
                            mChatTeamViewModel.getMasterUserLive().value
                                ?.name
                                ?: ""
                        PageUtils.openCrewHistory(context, activityLang, mSkipData.masterUserHash, name)
                    }
                },
                mUserInfoViewModel = userInfoViewModel,
                crewViewModel = crewViewModel,
                captainFrameLayout = captainFrameLayout,
                guestFrameLayout = guestFrameLayout,
                pagerState = pagerState,
            )
            TorvalixNetResponseScene(mChatTeamViewModel.getLoadingLive().observeAsState())
            TorvalixNetResponseScene(chatTeamSettingViewModel.responseChangeLive.observeAsState())
            // SideEffect runs after every successful composition. With tabIndex 1, the scroll to
            // page 1 and initLiveAndCheckToJump are therefore requested again on each
            // recomposition, not just once.
            SideEffect {
                if (mSkipData.tabIndex == 1) {
                    scope.launch {
                        pagerState.animateScrollToPage(1)
                    }
                }
                mChatTeamViewModel.initLiveAndCheckToJump(
                    onInit = {},
                    onCalling = { mChatTeamViewModel.restoreFromIntent(it) }
                )
            }
        }
        // Mirrors setting data from the chat view model into the setting view model, skipping null
        // emissions.
        mChatTeamViewModel.getSettingDataLive().observe(this) {
            it?.let { data ->
                chatTeamSettingViewModel.updateSettingData(data)
            }
        }
        // Only a true flag triggers a team-setting refresh; false is ignored.
        chatTeamSettingViewModel.loadingFlagLive.observe(this) {
            if (it) mChatTeamViewModel.refreshTeamSetting()
        }

        // Shows the captain dialog with the language's display name. The confirm block is empty,
        // so the dialog only informs.
        if (mSkipData.showOpenCaptain) {
            BottomDialogUtils.showCaptainOk(this, DataAss.getStringLangName(this, mSkipData.lang)) {

            }
        }
    }

    /**
     * Each RTC subscriber from here on passes its event unchanged to the matching view model
     * method. EventBus selects subscribers by parameter type, so the method names play no part in
     * delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCConnectionStateChanged(msg: RTCConnectionStateChanged) {
        mChatTeamViewModel.recordConnectionState(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCError(msg: RTCError) {
        mChatTeamViewModel.recordRtcError(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCFacePositionChanged(msg: RTCFacePositionChanged) {
        mChatTeamViewModel.recordFacePosition(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCNetworkQuality(msg: RTCNetworkQuality) {
        mChatTeamViewModel.onNetworkQuality(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rTCNetworkTypeChanged(msg: RTCNetworkTypeChanged) {
        mChatTeamViewModel.recordNetworkType(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioRouteChanged(msg: RTCAudioRouteChanged) {
        mChatTeamViewModel.recordAudioRoute(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEnableLocalVideo(msg: UserEnableLocalVideo) {
        ChunkedLogger.error(logTag, "onUserEnableLocalVideo msg $msg")
        mChatTeamViewModel.onUserLocalVideo(msg)
    }

    /**
     * Generic type arguments are erased at runtime, so this receives every EventBusRtcMessage
     * whatever its payload type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg(msg: EventBusRtcMessage<Any>) {
        mChatTeamViewModel.onReceiveRtm(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeChatTeamActivity(msg: CloseChatTeamActivity) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg2(msg: RTCOnUserJoined) {
        mChatTeamViewModel.onUserJoined(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneByOneInChatTeamOrLiveFull(bean: CallBean) {
        mChatTeamViewModel.enterFullWithBean(bean)
    }

    /**
     * Hides the loading indicator before the failure is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendRTMMsgFailed(failed: SendRTMMsgFailed) {
        dismissLoading()
        mChatTeamViewModel.showSendRtmFailed(failed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(pushCrewSuccessData: PushCrewSuccessData) {
        ChunkedLogger.error(logTag, "TeamSuccessCustomMessage")
        // A crew push success re-initializes the view model with the entry data and replaces
        // messageActionHolder.
        initMessageHolder()
    }

    /**
     * EventBusMessage is shared across channels; only "RTC_TOKEN_WILL_EXPIRE" is handled here and
     * all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshToken(msg: EventBusMessage) {
        if (msg.channel != "RTC_TOKEN_WILL_EXPIRE") return
        mChatTeamViewModel.rtcTokenWillExpire()
    }

    /**
     * Handles only RESULT_OK results whose request code equals the one the view model reports;
     * everything else stops after super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode != mChatTeamViewModel.getRequestCode()) return
        mChatTeamViewModel.handleActivityResult(data)
    }

    /**
     * Each resume rebinds the two containers, reports resume to the view model, enters the
     * session, registers the accelerometer at normal delay and enables frame processing. onPause
     * undoes the session, sensor and frame steps.
     */
    override fun onResume() {
        super.onResume()
        ChunkedLogger.error(logTag, "onResume")
        RtcUtils.bindViews(captainFrameLayout, guestFrameLayout)

        mChatTeamViewModel.onResume(firstResume)
        firstResume = false
        // In-app push is turned off while this screen is in front and turned back on in onPause.
        allowInAppPushFlag = false
        runSafely {
            mChatTeamViewModel.enterTeamSessionWithData(mSkipData)
        }
        val sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mSensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        VideoFrameManager.getInstance().setEnabled(true)
    }

    /**
     * EventBus is unregistered first, so no subscriber fires during teardown. RtcUtils.release
     * runs before super.onDestroy.
     */
    override fun onDestroy() {
        AppEventUtils.track("p_chat_room_destroy")
        EventBus.getDefault().unregister(this@ChatTeamActivity)
        runSafely {
            mChatTeamViewModel.releasePlayer()
            // Session entry also happens on destroy, as it does in onResume.
            mChatTeamViewModel.enterTeamSessionWithData(mSkipData)
            mChatTeamViewModel.leaveRtmChannel()
        }
        RtcUtils.release()
        super.onDestroy()
    }

    /**
     * Returns true only when the extras hold "ENTER_DATA" whose class is exactly ChatTeamSkipData
     * and whose masterUserHash is non-empty. With an empty hash, mSkipData is still assigned but
     * false is returned; with no extras it stays unassigned.
     */
    override fun verifyExtras(): Boolean {
        val bundle = intent?.extras ?: return false
        val data =
            (if (bundle.containsKey("ENTER_DATA")) bundle.getSerializable("ENTER_DATA") else null)
                ?.takeIf { it.javaClass == ChatTeamSkipData::class.java } as ChatTeamSkipData?
        if (data != null) {
            mSkipData = data
            return !TextUtils.isEmpty(data.masterUserHash)
        }
        return false
    }

    /**
     * Pauses the player, frame processing and sensor. It submits the call log before exiting the
     * team session, then allows in-app push again.
     */
    override fun onPause() {
        super.onPause()
        mChatTeamViewModel.pausePlayer()
        VideoFrameManager.getInstance().setEnabled(false)
        mSensorManager.unregisterListener(sensorListener)
        runSafely {
            mChatTeamViewModel.submitCallLog()
            mChatTeamViewModel.exitTeamSession()
        }
        allowInAppPushFlag = true
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Initializes the view model with the entry data and this activity, then builds a new action
     * holder over that view model. Runs from onSetupCreate and again on PushCrewSuccessData.
     */
    private fun initMessageHolder() {
        mChatTeamViewModel.init(mSkipData, this)
        messageActionHolder = ChatMessageActionHolder(this, mChatTeamViewModel)
    }

    /**
     * Does nothing until setting data has loaded. It copies that data into the request, falling
     * back to 0 for amICrew and "" for lang when their live values are null. skipInputFlag is true
     * only from the welcome-text button, and the result returns through settingsLauncher.
     */
    private fun launchChatTeamSetting(skipInputFlag: Boolean) {
        val lastSettingData = mChatTeamViewModel.getSettingDataLive().value ?: return
        ChatTeamSettingSkipData(
            mChatTeamViewModel.teamId,
            lastSettingData.masterUserHash,
            lastSettingData.master4SelfFlag
        ).apply {
            this.followState = lastSettingData.followState
            this.noticeModel = lastSettingData.noticeModel
            this.topPinnedModel = lastSettingData.topPinnedModel
            this.welcomeText = lastSettingData.welcomeText
            this.skipInputFlag = skipInputFlag
            amICrew = mChatTeamViewModel.amICrew.value ?: 0
            lang = mChatTeamViewModel.lang.value ?: ""
            ChunkedLogger.error(logTag, "lang ${this.lang}")
            ChunkedLogger.error(logTag, "lang  mChatTeamViewModel.lang.value ${mChatTeamViewModel.lang.value}")
            this.isCaptain = mChatTeamViewModel.isMaster()
            val intent = Intent(this@ChatTeamActivity, ChatTeamSettingActivity::class.java)
            // Inside apply, this@apply is the ChatTeamSettingSkipData being built, not the
            // activity.
            intent.putExtra("ENTER_DATA", this@apply)
            settingsLauncher.launch(intent)
        }
    }

    /**
     * Type 1 is tracked as "share_dialog" and any other value as "share_mimic"; the share screen's
     * result comes back through shareMediaLauncher.
     */
    private fun launchShareMedia(type: Int) {
        val skip = ChatShareMediaSkipData(mSkipData.masterUserHash, type)
        if (type == 1) {
            AppEventUtils.trackHash("share_dialog", skip.userHash)
        } else {
            AppEventUtils.trackHash("share_mimic", skip.userHash)
        }
        val intent = Intent(this, ChatShareMediaActivity::class.java)
        intent.putExtra("ENTER_DATA", skip)
        shareMediaLauncher.launch(intent)
    }

    /**
     * type true means camera and false means album; storing it in useCamera lets the permission
     * callbacks retry the same source. Both sources request 800x800 images, a successful uri goes
     * to sendFile, and errors are ignored.
     */
    private fun skipSharePhoto(type: Boolean, resultFlag: Boolean) {
        useCamera = type
        val callback = object : PictureLauncher.PictureCallback {
            override fun onSuccess(uri: String) {
                mChatTeamViewModel.sendFile(uri)
            }

            override fun onError(error: String) {
            }
        }
        if (type) {
            if (!PermissionUtil.hasCameraPermission(this@ChatTeamActivity)) {
                requestPermission(Manifest.permission.CAMERA, resultFlag)
            } else {
                PictureLauncher.INSTANCE.openCamera(this@ChatTeamActivity, false, 800, 800, callback)
            }
        } else {
            PermissionUtil.requestSdCardPermission(this@ChatTeamActivity) {
                PictureLauncher.INSTANCE.openAlbum(this@ChatTeamActivity, false, 800, 800, callback)
            }
        }
    }

    /**
     * The first callback is empty. When deniedBlock gets false, the system permission dialog is
     * launched. Otherwise a first attempt opens the app settings page and a retry from that page
     * shows a toast, so the user is never sent to settings twice in a row.
     */
    private fun requestPermission(permission: String, resultFlag: Boolean) {
        PermissionUtil.checkPermissionStatus(
            this,
            permission,
            {},
            deniedBlock = { granted ->
                if (!granted) {
                    cameraPermissionLauncher.launch(permission)
                } else {
                    if (!resultFlag) {
                        // The "package" scheme with this packageName selects this app's details
                        // page in system settings.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                        photoLauncher.launch(intent)
                    } else {
                        ToastUtils.show(R.string.error_permission_denied)
                    }
                }
            }
        )
    }

    /**
     * Back, including the scene's close button, does nothing while checkCanCall returns false.
     */
    override fun onBackPressed() {
        if (!mChatTeamViewModel.checkCanCall()) return
        super.onBackPressed()
    }

}

/**
 * Both callbacks have empty bodies, so face position and tracking status reports are received and
 * dropped.
 */
class FaceTrackListener : FaceTrackCallback {
    override fun onFacePosition(
        centerX: Double,
        centerY: Double,
    ) {
    }

    override fun onTrackStatusChanged(status: FUAIProcessorEnum, i: Int) {

    }

}
