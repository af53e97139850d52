/*
 * Wraps one shared RtcEngine for a two-view video call in which the local user is resolved as
 * caller, captain or visitor. The app calls init with a Context, then initEngine (or lets
 * joinChannel2 create the engine when it is missing), then bindViews to put the two SurfaceViews
 * into two FrameLayouts before anything renders into them. Role-based methods ask
 * LiveFullUtils.resolveRole for the role and map the captain's and caller's agora user ids onto
 * the two views, where uid 0 means the local camera. Engine callbacks are relayed to
 * EventBusPoster, and release leaves the channel, destroys the engine and empties both bound
 * layouts.
 */
package co.torvalix.lib.common.util

import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import co.torvalix.lib.common.beauty.FaceUnityEngine
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality
import co.torvalix.lib.common.v2.bean.message.RtcInitInfo
import co.torvalix.lib.common.v2.config.ThreeSDKConfig
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import kotlin.math.abs
import unnamed.FURenderer
import unnamed.EventBusPoster
import unnamed.ExceptionUtils
import unnamed.ChunkedLogger
import unnamed.VideoFrameManager

object RtcUtils {

    /**
     * Assigned only in initEngine. Methods that test ::engine.isInitialized return early without
     * it; setupVideoView, renewToken, enableVideoForRole and setupRemoteVideo2 do not test it, so
     * reaching them first throws UninitializedPropertyAccessException.
     */
    lateinit var engine: RtcEngine
    /**
     * Created in bindViews; firstSurfaceView starts in the captain layout and secondSurfaceView in
     * the guest layout, and placeViews can move them between layouts.
     */
    lateinit var firstSurfaceView: SurfaceView
    lateinit var secondSurfaceView: SurfaceView
    lateinit var context: Context

    /**
     * Kept so release can empty these layouts; placeViews works on the layouts passed to it and
     * does not update these fields.
     */
    lateinit var firstFrameLayout: FrameLayout
    lateinit var secondFrameLayout: FrameLayout

    /**
     * While false, startVideoDump and stopVideoDump return at once without touching engine
     * parameters.
     */
    private val dumpEnabled = false;

    /**
     * 事件处理回调
     */
    private val eventHandler = object : IRtcEngineEventHandler() {
            //自己的音频路由改变后触发。
            override fun onAudioRouteChanged(routing: Int) {
                super.onAudioRouteChanged(routing)
                // Apart from onRemoteVideoStateChanged, which only logs, each callback in this
                // handler relays its arguments to EventBusPoster; none of them changes the engine
                // or the views.
                EventBusPoster.INSTANCE.postAudioRouteChanged(routing)
            }

            /**
             * 自身角色发生改变时，本地用户会收到该回调。
             */
            override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
                super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
                EventBusPoster.INSTANCE.postClientRoleChanged(oldRole,newRole)
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) {
                super.onConnectionStateChanged(state, reason)
                //如果连接中断
                if (state == Constants.CONNECTION_STATE_RECONNECTING || state == Constants.CONNECTION_STATE_FAILED) {
                    // Only reconnecting and failed states are tracked as an analytics event
                    // carrying state, reason and an explanatory text; every state, these two
                    // included, is still posted below.
                    val hashMap = HashMap<String, Any>()
                    hashMap["state"] = state
                    hashMap["reason"] = reason
                    // The text depends only on whether the state is reconnecting; the failed state
                    // gets the other text.
                    val msg: String =
                        if (state == Constants.CONNECTION_STATE_RECONNECTING) {
                            """
                SDK 与 Agora RTM 系统连接由于网络原因出现中断，SDK 正在尝试自动重连 Agora RTM 系统。

                如果 SDK 重新登录 Agora RTM 系统成功，会触发回调 onConnectionStateChanged，并切换到 CONNECTION_STATE_CONNECTED 状态。SDK 会自动加入中断时用户所在频道，并自动将本地用户属性同步到服务端。
                如果 SDK 重新登录 Agora RTM 系统失败，会保持 CONNECTION_STATE_RECONNECTING 状态。
                """.trimIndent()
                        } else {
                            """
                SDK 停止登录 Agora RTM 系统。

                可能原因：另一实例已经以同一用户 ID 登录 Agora RTM 系统。

                请在调用方法 logout 后，视情况调用方法 login 重新登录 Agora RTM 系统。
                """.trimIndent()
                        }
                    hashMap["custom_msg"] = msg
                    AppEventUtils.track("RTC连接状态变化", hashMap)
                }

                EventBusPoster.INSTANCE.postConnectionStateChanged(state,reason)
            }

            override fun onError(err: Int) {
                super.onError(err)
                EventBusPoster.INSTANCE.postRtcError(err)
            }

            override fun onFacePositionChanged(uid: Int, imageHeight: Int, faces: Array<out AgoraFacePositionInfo>?) {
                super.onFacePositionChanged(uid, imageHeight, faces)
                // faces may be null and is passed on unchanged.
                EventBusPoster.INSTANCE.postFacePosition(uid,imageHeight,faces)
            }

            //自己的网络信号
            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                super.onNetworkQuality(uid, txQuality, rxQuality)
                // Bundles uid and both quality values into one RTCNetworkQuality so subscribers
                // receive a single object.
                val rtcNetworkQuality = RTCNetworkQuality(uid, txQuality, rxQuality)
                EventBusPoster.INSTANCE.postNetworkQuality(rtcNetworkQuality)
            }

            override fun onNetworkTypeChanged(type: Int) {
                super.onNetworkTypeChanged(type)
                EventBusPoster.INSTANCE.postNetworkTypeChanged(type)
            }

            override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                // Logged only; no event is posted for remote video state changes.
                ChunkedLogger.error("RtcUtils", "onRemoteVideoStateChanged:uid $uid state $state reason $reason elapsed $elapsed")
            }

            //有用户离线
            override fun onUserOffline(uid: Int, reason: Int) {
                super.onUserOffline(uid, reason)
                // Reuses the join event with false as the flag, passing the offline reason where
                // onUserJoined passes elapsed time, so subscribers tell leave from join by the
                // third argument.
                EventBusPoster.INSTANCE.postUserJoined(uid,reason,false)
            }

            /**
             * Token 即将过期时触发。
             */
            override fun onTokenPrivilegeWillExpire(token: String?) {
                // The token argument is not forwarded; a new token reaches the engine only through
                // renewToken.
                EventBusPoster.INSTANCE.postRtcTokenExpiring()
            }

            /**
             * 用户启用/禁用本地视频时，远端用户会收到该回调。
             */
            override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
                EventBusPoster.INSTANCE.postLocalVideoEnabled(uid,enabled)
            }

            //有新用户加入
            override fun onUserJoined(uid: Int, elapsed: Int) {
                EventBusPoster.INSTANCE.postUserJoined(uid,elapsed,true)
            }
        }


    fun init(context: Context) {
        // Must run before initEngine and bindViews: initEngine sets the config context only if
        // this is set, and bindViews builds its SurfaceViews from it.
        this.context = context
    }

    fun initEngine() {
        val config = RtcEngineConfig()
        config.mAppId = ThreeSDKConfig.INSTANCE.agorcAppId
        if (::context.isInitialized) {
            config.mContext = context
        }
        // Registering the handler here means callbacks are wired from the moment the engine is
        // created.
        config.mEventHandler = eventHandler
        try {
            config.mAudioScenario =
                Constants.AudioScenario.getValue(Constants.AudioScenario.DEFAULT);
            // If create throws, engine stays uninitialized and the failure is tracked as
            // rtc_init_failed with message, stack, cause, class and localized message; callers
            // detect it through ::engine.isInitialized, as joinChannel2 does.
            engine = RtcEngine.create(config)
        } catch (e: Exception) {
            e.printStackTrace()
            val hashMap = HashMap<String, Any>()
            hashMap["error"] = e.message.toString()
            hashMap["errorStack"] = ExceptionUtils.getStackTraceString(e)
            hashMap["errorCause"] = e.cause.toString()
            hashMap["errorClass"] = e::class.java.toString()
            hashMap["errorLocal"] = e.localizedMessage ?: "null"
            AppEventUtils.track("rtc_init_failed", hashMap)
        }
    }

    /**
     * 绑定视图
     */
    fun bindViews(captainFrameLayout: FrameLayout, guestFramentLayout: FrameLayout) {
        // New views are made on every call and both layouts are emptied first, so each layout then
        // holds exactly one full-size SurfaceView and any earlier views are dropped.
        secondSurfaceView = SurfaceView(context)
        firstSurfaceView = SurfaceView(context)
        captainFrameLayout.removeAllViews()
        captainFrameLayout.addView(
            firstSurfaceView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        guestFramentLayout.removeAllViews()
        guestFramentLayout.addView(
            secondSurfaceView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // Recorded after adding so release can later empty the same layouts.
        firstFrameLayout = captainFrameLayout
        secondFrameLayout = guestFramentLayout
    }


    /**
     * 加入通话
     */
    fun joinWithInitInfo(rtcInitInfo: RtcInitInfo) {
        val rtcUId = rtcInitInfo.agoraUserId
        // Passes token, channel name and agora user id straight to joinChannel2.
        joinChannel2(rtcInitInfo.rtcToken, rtcInitInfo.channelName, rtcUId)
    }



    private const val MAX_REMOTE_USERS = 8

    /**
     * 按角色设置双画面的渲染视图
     */
    public fun restoreCalling(
        callBean: CallBean,
        onCaptainSetOk: () -> Unit,
        onCallerSetOk: () -> Unit,
        isBigCaptain:Boolean,
        onVisitorSetOk:() -> Unit = {}
    ) {
        // uid1 is the captain and uid2 the caller, or 0 when caller is null; uid 0 binds the local
        // camera. Example: a captain with caller uid 42 and isBigCaptain true gets remote 42 in
        // firstSurfaceView and the local camera in secondSurfaceView; with false the two views
        // swap. A caller always sees the captain in firstSurfaceView, a visitor sees both remotes.
        val userRole = LiveFullUtils.resolveRole(callBean)
        val uid1 = callBean.captain.agoraUserId
        val uid2 = callBean.caller?.agoraUserId ?: 0
        when (userRole) {
            CaptainCallRole.Caller -> {
                setupVideoView(firstSurfaceView, uid1)
                setupVideoView(secondSurfaceView, 0)
                // Each role's callback runs only after both of its views are bound.
                onCallerSetOk()
            }
            CaptainCallRole.Captain -> {
                if (isBigCaptain) {
                    setupVideoView(firstSurfaceView, uid2)
                    setupVideoView(secondSurfaceView, 0)
                } else {
                    setupVideoView(secondSurfaceView, uid2)
                    setupVideoView(firstSurfaceView, 0)
                }
                onCaptainSetOk()
            }
            CaptainCallRole.Visitor->{
                setupVideoView(firstSurfaceView, uid1)
                setupVideoView(secondSurfaceView, uid2)
                onVisitorSetOk()
            }
        }

    }

    /**
     * 按角色设置频道中的用户角色
     */
    fun applyChannelMediaOptions(callBean: CallBean) {
        // Caller and captain become broadcasters with video and beauty processing enabled; a
        // visitor only switches to audience, so its video is not enabled here.
        val userRole = LiveFullUtils.resolveRole(callBean)
        ChunkedLogger.error("RtcUtils","setChannelMediaOptions  userRole $userRole ")
        when (userRole) {
            CaptainCallRole.Caller, CaptainCallRole.Captain -> {
                enableVideoForRole()//启用视频
            }
            CaptainCallRole.Visitor->{
                setAudienceRole()
            }
        }
    }

    /**
     * 设置远端视图
     */
    fun setupRemoteView(it: CallBean) {
        ChunkedLogger.error("RtcUtils", "设置远端视图A")
        var uid1 = 0
        // Ignores isBigCaptain: the other party always goes to firstSurfaceView and the local
        // camera to secondSurfaceView. For a visitor uid1 stays 0, which setupVideoView treats as
        // the local camera for both views.
        val userRole = LiveFullUtils.resolveRole(it)
        when (userRole) {
            CaptainCallRole.Caller -> {
                uid1 = it.captain.agoraUserId
            }
            CaptainCallRole.Captain -> {
                uid1 = it.caller?.agoraUserId ?: 0
            }
            else -> {}
        }
        ChunkedLogger.error("RtcUtils", "设置远端视图A role $userRole")
        ChunkedLogger.error("RtcUtils", "设置远端视图A uid $uid1")
        setupVideoView(firstSurfaceView, uid1)
        setupVideoView(secondSurfaceView, 0)
    }


    /**
     * 配置视频编码与采集参数
     */
    private fun configureVideoEncoder() {
        // Encoding and capture below both use 504x896 at 15 fps; encoding is fixed to portrait
        // with the standard bitrate.
        val dimensions = VideoEncoderConfiguration.VideoDimensions(504, 896)
        // valueOf on the constant's own name returns that same constant.
        val frameRate =
            VideoEncoderConfiguration.FRAME_RATE.valueOf(VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15.name)
        val orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.valueOf(
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT.name
        )
        engine.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                dimensions,
                frameRate,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                orientationMode
            )
        )
        //设置本地渲染镜像
        val type = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED.value
        // Local rendering uses hidden render mode with mirroring disabled.
        engine.setLocalRenderMode(Constants.RENDER_MODE_HIDDEN, type)
        //采集参数设置
        val frameWidth = 504
        val frameHeight = 896
        val frameRateu = 15
        val capturerConfiguration =
            CameraCapturerConfiguration.CaptureFormat(frameWidth, frameHeight, frameRateu)
        val configuration = CameraCapturerConfiguration(capturerConfiguration)
        // Capture keeps its own 504x896 format instead of following the encoder's aspect ratio.
        configuration.followEncodeDimensionRatio = false
        engine.setCameraCapturerConfiguration(configuration)
    }

    /**
     * 渲染视频  自己视图uid设置为 0
     */
    fun setupVideoView(surfaceView: SurfaceView, uid: Int) {
        //设置本地视图
        if (uid == 0) {
            // uid 0 binds the local camera; every local binding also reapplies encoder and capture
            // settings through configureVideoEncoder.
            engine.setupLocalVideo(
                VideoCanvas(
                    surfaceView, Constants.RENDER_MODE_HIDDEN,
                    uid
                )
            )
            configureVideoEncoder()
        }

        //设置远端视图
        else {
            // Any nonzero uid is treated as a remote user and bound to this view.
            engine.setupRemoteVideo(
                VideoCanvas(
                    surfaceView, Constants.RENDER_MODE_HIDDEN,
                    uid
                )
            )
        }
    }


    /**
     * 开启视频 dump
     */
    private fun startVideoDump() {
        if(!dumpEnabled){
            return
        }
        // Switches the engine's video dump on via setParameters; the returned code is only logged.
        val json = """{"engine.video.enable_video_dump":{"mode": 0, "enable": true}}"""
        val setParameters = engine.setParameters(json)
        ChunkedLogger.error("RtcUtils", "startDump $setParameters")
    }

    /**
     * 设置本地预览
     */
    fun setupLocalPreview(bean: CallBean?, isBigCaptain: Boolean) {
        ChunkedLogger.error("RtcUtils", "设置本地预览")
        // bean may be null; missing ids fall back to 0, which setupVideoView treats as the local
        // camera. Example: a captain with isBigCaptain false starts preview and face detection and
        // shows itself in secondSurfaceView; with isBigCaptain true it uses firstSurfaceView. A
        // visitor starts no preview and binds captain and caller as remotes.
        val userRole = LiveFullUtils.resolveRole(bean)
        val callerId = bean?.caller?.agoraUserId?:0
        val captainId = bean?.captain?.agoraUserId?:0
        if (isBigCaptain) {
            when (userRole) {
                CaptainCallRole.Caller,CaptainCallRole.Captain-> {
                    engine.startPreview()
                    enableFaceDetection2()
                    setupVideoView(firstSurfaceView, 0)
                }
                CaptainCallRole.Visitor->{
                    setupVideoView(firstSurfaceView, captainId)
                    setupVideoView(secondSurfaceView, callerId)
                }
            }
        } else {
            when (userRole) {
                CaptainCallRole.Caller -> {
                    engine.startPreview()
                    enableFaceDetection2()
                    setupVideoView(firstSurfaceView, 0)
                }
                CaptainCallRole.Captain -> {
                    engine.startPreview()
                    enableFaceDetection2()
                    setupVideoView(secondSurfaceView, 0)
                }
                CaptainCallRole.Visitor->{
                    setupVideoView(firstSurfaceView, captainId)
                    setupVideoView(secondSurfaceView, callerId)
                }
            }
        }
    }

    fun switchBigView(isBigCaptain: Boolean) {
        ChunkedLogger.error("RtcUtils", " isBig $isBigCaptain")
        if (!::engine.isInitialized) {
            ChunkedLogger.error("RtcUtils", "mEngine.isInitialized.not()")
            return
        }
        // Unlike setupLocalPreview, face detection is turned off here; only the local camera is
        // rebound, to secondSurfaceView when isBigCaptain is true and to firstSurfaceView
        // otherwise.
        engine.startPreview()
        enableFaceDetection2(false)
        if (isBigCaptain) {
            setupVideoView(secondSurfaceView, 0)
        } else {
            setupVideoView(firstSurfaceView, 0)
        }
    }

    /**
     * 设置远端用户的视频
     */
    fun setupRemoteUids(uid: List<Int> = emptyList()) {
        if (!::engine.isInitialized) {
            ChunkedLogger.error("RtcUtils", "mEngine.isInitialized.not()")
            return
        }
        // Each uid gets a canvas without a view; afterwards the local user becomes audience
        // whatever the list holds. release calls this with the default empty list, so there it
        // only switches to audience.
        for (i in 0 until uid.size) {
            val remoteUid = uid[i]
            setupRemoteVideo2(remoteUid)
        }
        setAudienceRole()
    }


    fun setupRemoteVideo2(uid: Int) {
        // Binds the uid to a canvas whose view is null.
        engine.setupRemoteVideo(
            VideoCanvas(null,Constants.RENDER_MODE_HIDDEN,uid)
        )
    }

    /**
     * 更新 Token
     */
    fun renewToken(token: String) {
        // Does not check that the engine exists; pairs with the token-expiring event posted by the
        // handler.
        engine.renewToken(token)
    }


    /**
     * 听众观看
     */
    private fun setAudienceRole() {
        val options = ClientRoleOptions()
        // Latency level is set to 1 before switching to the audience role.
        options.audienceLatencyLevel = 1
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, options)
    }


    /**
     * 交换大小画面的位置,先移除视图，然后再设置
     */
    fun placeViews(
        uid1: Int,
        uid2: Int,
        frameLayout1: FrameLayout,
        frameLayout2: FrameLayout,
        isBig: MutableState<Boolean>
    ) {
        // Both layouts are emptied first because a View can have only one parent; adding a
        // SurfaceView still attached elsewhere among these layouts would throw.
        if (frameLayout1.childCount > 0) {
            frameLayout1.removeAllViews()
        }
        if (frameLayout2.childCount > 0) {
            frameLayout2.removeAllViews()
        }
        // isBig is flipped before placing, so the new value decides the layout and Compose readers
        // of the state see it.
        isBig.value = !isBig.value
        ChunkedLogger.error("RtcUtils", "changeFirstSecondPosition isBig $isBig")

        // New value true puts firstSurfaceView in frameLayout1 and secondSurfaceView in
        // frameLayout2; false reverses them. In both branches firstSurfaceView renders uid1 and
        // secondSurfaceView uid2, so only the layouts change, not which uid a view shows.
        if (isBig.value) {
            frameLayout1.addView(
                firstSurfaceView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            frameLayout2.addView(
                secondSurfaceView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            setupVideoView(firstSurfaceView, uid1)
            setupVideoView(secondSurfaceView, uid2)
        } else {
            frameLayout1.addView(
                secondSurfaceView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            frameLayout2.addView(
                firstSurfaceView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            setupVideoView(firstSurfaceView, uid1)
            setupVideoView(secondSurfaceView, uid2)
        }
        ChunkedLogger.error("RtcUtils", "changeFirstSecondPosition setOver")
    }

    /**
     * 给主播角色启用视频
     */
    fun enableVideoForRole() {
        // Enables video, activates FURenderer, registers the frame observer with its beauty preset
        // and applies encoder settings before setting the broadcaster role; the dump step runs
        // last and does nothing while dumpEnabled is false.
        engine.enableVideo()
        FURenderer.getInstance().activate()
        registerVideoObserver()
        configureVideoEncoder()//配置视频编码
        //设置主播角色
        val options = ClientRoleOptions()
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER, options)
        startVideoDump()
    }

    /**
     * 交换设置渲染视图
     */
    fun placeViewsForCall(
        data: CallBean,
        bigFrameLayout: FrameLayout,
        smallFrameLayout: FrameLayout,
        isBig: MutableState<Boolean>
    ) {
        // For caller and captain uid1 stays 0, so firstSurfaceView shows the local camera and
        // secondSurfaceView the other party; a visitor gets the captain in firstSurfaceView and
        // the caller in secondSurfaceView. Example: a caller with captain uid 7 calls
        // placeViews(0, 7, ...).
        var uid1 = 0
        var uid2 = 0
        val userRole = LiveFullUtils.resolveRole(data)
        when (userRole) {
            CaptainCallRole.Caller -> {
                uid2 = data.captain.agoraUserId
            }
            CaptainCallRole.Captain -> {
                uid2 = data.caller?.agoraUserId ?: 0
            }
            CaptainCallRole.Visitor->{
                uid1 = data.captain.agoraUserId
                uid2 = data.caller?.agoraUserId ?: 0
            }
        }
        ChunkedLogger.error("RtcUtils", "changeFirstSecondPosition uid1：$uid1 uid2 $uid2")
        placeViews(uid1, uid2, bigFrameLayout, smallFrameLayout, isBig)
    }

    /**
     * 接管视频观测器
     */
    private fun registerVideoObserver() {
        // Frames pass through VideoFrameManager's shared instance; release later calls release on
        // that same instance.
        engine.registerVideoFrameObserver(VideoFrameManager.getInstance());
        FaceUnityEngine.applyCurrentPreset(true)
    }

    private fun stopVideoDump() {
        if(!dumpEnabled){
            return
        }
        val json = """{"engine.video.enable_video_dump":{"mode": 0, "enable": false}}"""
        val setParameters = engine.setParameters(json)
        ChunkedLogger.error("RtcUtils", "endDump $setParameters")
    }

    /**
     * 开启人脸识别
     */
    fun enableFaceDetection2(enable: Boolean=true) {
        // Does nothing when no engine exists; a negative return code is reported as a debug notice
        // carrying that code.
        if(::engine.isInitialized){
            val ret = engine.enableFaceDetection(enable)
            if (ret < 0) {
                AppEventUtils.sendDebugNotice(
                    "开通人脸识别开关失败",
                    "开通人脸识别开关失败",
                    ret
                )
            }
        }
    }


    /**
     * 加入通话
     */
    fun joinChannel2(accessToken: String, channelId: String, uid: Int) {
        // A missing engine is tracked and initEngine is tried once; if creation fails again the
        // join is abandoned after a log line.
        if(!::engine.isInitialized){
            val hashMap = HashMap<String, Any>()
            hashMap["msg"] = "一般情况而言，此处不应该重新初始化。也许是程序闪退过从而导致整个RTC初始化失效"
            hashMap["channelId"] = channelId
            hashMap["uid"] = uid
            AppEventUtils.track("RTC 重新初始化",hashMap)
            initEngine()
            if (!::engine.isInitialized) {
                ChunkedLogger.error("RtcUtils", "mEngine.isInitialized.not()")
                return
            }
        }

        // Audio and video of all users are subscribed automatically, with low-latency audience
        // level.
        val options = ChannelMediaOptions()
        options.autoSubscribeVideo = true
        options.autoSubscribeAudio = true
        options.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY

        val joinChannel = engine.joinChannel(accessToken, channelId, uid, options)
        // Face detection is enabled after the join call regardless of its result.
        enableFaceDetection2()
        ChunkedLogger.error("RtcUtils", "加入渠道$joinChannel")
        // Any nonzero result is treated as failure; the code is made positive with abs before its
        // description is looked up, so -2 is looked up as 2.
        if (joinChannel != 0) {
            val logMsg = RtcEngine.getErrorDescription(abs(joinChannel))
            ChunkedLogger.error("RtcUtils", "加入渠道报错$joinChannel")
            AppEventUtils.sendDebugNotice("声网加入渠道报错错误",logMsg+"\n",joinChannel)
        }
    }

    /**
     * 离开房间
     */
    fun leaveChannel2() {
        // Without an engine nothing happens and nothing is logged.
        if(::engine.isInitialized){
            val leaveChannel = engine.leaveChannel()
            ChunkedLogger.error("RtcUtils","离开渠道 $leaveChannel")
        }
    }

    /**
     * 远端音频静音
     */
    fun muteAllRemoteAudio(isMute: Boolean) {
        // Logs the request before checking the engine, so the log line appears even when nothing
        // is muted.
        ChunkedLogger.error("RtcUtils", "muteAllRemoteAudioStreams $isMute")
        if (!::engine.isInitialized) {
            ChunkedLogger.error("RtcUtils", "mEngine.isInitialized.not()")
            return
        }
        engine. muteAllRemoteAudioStreams(isMute)
    }

    fun muteLocalAudio(isMute:Boolean){
        ChunkedLogger.error("RtcUtils","muteLocalAudioStream $isMute")
        // Returns silently, without the log line other methods write, when no engine exists.
        if (!::engine.isInitialized) return
        engine.muteLocalAudioStream(isMute)
    }

    /**开启本地视频 */
    fun enableLocalVideo2(enabled: Boolean) {
        if (!::engine.isInitialized) {
            ChunkedLogger.error("RtcUtils", "mEngine.isInitialized.not()")
            return
        }
        // Without an engine the request is logged and dropped.
        engine.enableLocalVideo(enabled)
    }

    /**
     * 切换摄像头
     */
    fun switchCamera2() {
        if (!::engine.isInitialized) {
            ChunkedLogger.error("RtcUtils", "mEngine.isInitialized.not()")
            return
        }
        // Without an engine the request is logged and dropped.
        engine.switchCamera()
    }

    /**
     * 释放资源
     */
    fun release() {
        // Order: switch to audience, leave the channel, stop the dump, then destroy the engine.
        // Before destroy, each engine call either checks isInitialized or, as stopVideoDump does,
        // returns early while dumpEnabled is false.
        setupRemoteUids()
        leaveChannel2()
        stopVideoDump()
        RtcEngine.destroy()
        // Layouts are emptied only if bindViews ran, since the lateinit fields exist only after
        // it.
        if (::firstFrameLayout.isInitialized) {
            firstFrameLayout.removeAllViews()
        }
        if (::secondFrameLayout.isInitialized) {
            secondFrameLayout.removeAllViews()
        }
        VideoFrameManager.getInstance().release()
    }

    /**
     * 设置是否允许 使用话筒发言
     */
    fun setMicEnabled(enabled: Boolean) {
        if (!::engine.isInitialized) {
            ChunkedLogger.error("RtcUtils", "mEngine.isInitialized.not()")
            return
        }
        ChunkedLogger.error("RtcUtils", "onMicClick $enabled")
        // Toggles the engine's audio as a whole with enableAudio and disableAudio, whereas
        // muteLocalAudio only stops publishing the local audio stream.
        if (enabled) {
            engine.enableAudio()
        } else {
            engine.disableAudio()
        }
    }

}
