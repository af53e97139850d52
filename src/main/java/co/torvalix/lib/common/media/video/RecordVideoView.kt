/*
 * A camera preview that runs frames through the FaceUnity render kit on a GLSurfaceView, tunes
 * skin smoothing per frame, and records the rendered texture to a video copied to a path the
 * caller gives. The constructor builds the surface, a CameraRenderer and a VideoRecordHelper.
 * RenderListener takes the GL callbacks: it loads the AI processor when the surface is created and
 * hands output textures to the recorder only while `recording` is true. VideoRecordingListener
 * sets that flag once the helper is prepared, reports progress, and on finish copies the temporary
 * file to outputPath. startRecord, these callbacks and the save and error handlers all read and
 * reset outputPath and recordTime.
 */
package co.torvalix.lib.common.media.video

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Build
import android.util.AttributeSet
import android.widget.RelativeLayout
import co.torvalix.lib.common.beauty.FaceUnityEngine
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.FileUtil
import com.faceunity.core.entity.FUCameraConfig
import com.faceunity.core.entity.FURenderFrameData
import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.entity.FURenderOutputData
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUAITypeEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FUAIKit
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.listener.OnGlRendererListener
import com.faceunity.core.media.video.OnVideoRecordingListener
import com.faceunity.core.media.video.VideoRecordHelper
import com.faceunity.core.renderer.CameraRenderer
import com.faceunity.core.utils.GlUtil
import com.luck.picture.lib.thread.PictureThreadUtils
import unnamed.Logger
import java.io.File

class RecordVideoView : RelativeLayout {

    private val tag = "RecordVideoView"

    /**
     * Holds the last duration the helper reported; it is reset to 0 at start, on save and on
     * error.
     */
    private var recordTime: Long = 0L
    /**
     * True only from the helper's onPrepared until onFinish; it gates both frame feeding in
     * onRenderAfter and stopRecord.
     */
    private var recording = false
    private var outputPath = ""
    private var cameraRenderer: CameraRenderer? = null
    private lateinit var videoRecordHelper: VideoRecordHelper
    private lateinit var glSurfaceView: GLSurfaceView
    private val faceAIKit = FUAIKit.getInstance()
    private val renderKit = FURenderKit.getInstance()
    /**
     * Both listeners keep a reference to this view and read and write its private state directly.
     */
    private val renderListener = RenderListener(this)
    private val videoRecordingListener = VideoRecordingListener(this)

    /**
     * The property initialisers run before initViews in the constructor body, so the renderer
     * always opens with the front camera.
     */
    private var backCamera = false
    private var recordListener: RecordUtil.RecordListener? = null
    /**
     * When false, pollTrackStatus returns at once; AIProcessTrackIgnoreFrame is counted down by
     * one per drawn frame before any query, and AIProcessTrackStatus keeps the last result so that
     * only changes get logged.
     */
    var isAIProcessTrack = false //默认不处理ai
    var AIProcessTrackIgnoreFrame = 0 //标记略过几帧
    var AIProcessTrackStatus = 1 //没识别到人脸 小于等于0 值都有为失败


    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun fixFrontCameraMatrix(inputData: FURenderInputData?) {
        if (inputData == null) {
            return
        }
        //仅支持Nexus 6P前置摄像头逆时针旋转90度+垂直翻转
        if (!Build.MODEL.equals("Nexus 6P")) {
            return
        }
        if (inputData.getRenderConfig().cameraFacing != CameraFacingEnum.CAMERA_FRONT) {
            return
        }
        inputData.renderConfig.inputTextureMatrix = FUTransformMatrixEnum.CCROT90_FLIPVERTICAL
        inputData.renderConfig.inputBufferMatrix = FUTransformMatrixEnum.CCROT90_FLIPVERTICAL
    }

    /**
     * Compares face 0's confidence score with FaceUnityEngine.defaultIntensity, and a score equal
     * to it counts as high. Blur settings are written only when the type differs, so each frame
     * does not rewrite them. When faceBeauty is null nothing changes.
     */
    private fun updateBlurType() {
        val faceProcessorGetConfidenceScore = faceAIKit.getFaceProcessorGetConfidenceScore(0)
        if (faceProcessorGetConfidenceScore >= FaceUnityEngine.defaultIntensity) {
            if (renderKit.faceBeauty != null) {
                if (renderKit.faceBeauty!!.blurType != 3) {
                    renderKit.faceBeauty!!.blurType = 3 //精细磨皮
                    renderKit.faceBeauty!!.enableBlurUseMask = true // 使用皮肤掩膜
                }
            }
        } else {
            if (renderKit.faceBeauty != null) {
                if (renderKit.faceBeauty!!.blurType != 2) {
                    renderKit.faceBeauty!!.blurType = 2 //均匀磨皮
                    renderKit.faceBeauty!!.enableBlurUseMask = false // 不使用皮肤掩膜
                }
            }
        }
    }

    fun getBackCameraStatus(): Boolean {
        return backCamera
    }

    /**
     * The renderer is told to switch rather than which side to use, so calls that repeat the
     * current value must return early to keep the flag and the active camera in step.
     */
    fun setBackCameraStatus(back: Boolean) {
        if (backCamera == back) {
            return
        }
        backCamera = back
        cameraRenderer?.switchCamera()
    }

    fun setOnRecordListener(listener: RecordUtil.RecordListener?) {
        recordListener = listener
    }

    /**
     * outputPath is stored even if the renderer is null. Camera height, then width, are passed as
     * the helper's size arguments; with the 1080 by 1080 configuration both are 1080.
     */
    fun startRecord(outPath: String) {
        Logger.warn("record view -> startRecord ${cameraRenderer!!.fuCamera.cameraWidth} :${cameraRenderer!!.fuCamera.cameraHeight}")
        recordTime = 0L
        outputPath = outPath
        if (cameraRenderer == null) return
        // Cleared here so that no frames reach the recorder until onPrepared sets it again.
        recording = false
        videoRecordHelper.startRecording(
            glSurfaceView,
            cameraRenderer!!.fuCamera.cameraHeight,
            cameraRenderer!!.fuCamera.cameraWidth
        )
    }

    /**
     * Clears the shared path and time after reporting, so a later callback cannot reuse them.
     */
    private fun onSaveSuccess() {
        recordListener?.onSegmentSaved(outputPath, recordTime)
        outputPath = ""
        recordTime = 0L
    }

    private fun onRecordError(msg: String) {
        recordListener?.onError(msg)
        outputPath = ""
        recordTime = 0L
    }

    /**
     * Recording is stopped before the camera pauses and the render kit is released.
     */
    fun pauseRenderer() {
        tryCatchFinally({
            stopRecord()
            cameraRenderer?.onPause()
            renderKit.release()
        })

    }

    fun resumeRenderer() {
        tryCatchFinally({
            cameraRenderer?.onResume()
        })
    }

    fun destroyRenderer() {
        tryCatchFinally({
            cameraRenderer?.onDestroy()
        })
    }

    /**
     * The saved file or an error arrives later through VideoRecordingListener.onFinish, not from
     * this call.
     */
    fun stopRecord() {
        Logger.warn("record view -> stopRecord")
        if (!recording) {
            return
        }
        videoRecordHelper.stopRecording()
    }


    fun initViews() {
        glSurfaceView = GLSurfaceView(context)
        addView(glSurfaceView)
        // The camera size is fixed at 1080 by 1080, and renderListener gets every GL callback.
        cameraRenderer = CameraRenderer(
            glSurfaceView,
            FUCameraConfig()
                .setCameraFacing(if (backCamera) CameraFacingEnum.CAMERA_BACK else CameraFacingEnum.CAMERA_FRONT)
                .setCameraWidth(1080)
                .setCameraHeight(1080),
            renderListener
        )
        videoRecordHelper = VideoRecordHelper(context, videoRecordingListener)
    }


    /**
     * Runs from onSurfaceCreated. It loads the face processor model from the path FaceUnityEngine
     * gives and uses deviceLevel as the landmark quality; small face detection is turned on only
     * when deviceLevel is above 1.
     */
    fun initAIProcessor() {
        faceAIKit.setFaceDelayLeaveEnable(false)
        FaceUnityEngine.apply {
            val aiFaceProcessorPath = aiFaceProcessorPath
            faceAIKit.loadAIProcessor(aiFaceProcessorPath, FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
            faceAIKit.faceProcessorSetFaceLandmarkQuality(deviceLevel)
            if (deviceLevel > 1) {
                faceAIKit.fuFaceProcessorSetDetectSmallFace(true)
            }
        }
    }


    fun closeCamera() {
        cameraRenderer?.closeCamera()
    }


    fun reopenCamera() {
        cameraRenderer?.reopenCamera()
    }

    private class VideoRecordingListener constructor(val view: RecordVideoView) :
        OnVideoRecordingListener {
        override fun onPrepared() {
            view.recording = true
            view.recordListener?.onStartRecord()

        }

        /**
         * Null durations are ignored; each other value replaces recordTime and is sent on with the
         * current outputPath.
         */
        override fun onProcess(duration: Long?) {
            if (duration == null) {
                return
            }
            view.recordTime = duration
            view.recordListener?.onProgress(view.outputPath, view.recordTime)
        }

        /**
         * The helper's temporary file is copied to outputPath and then deleted whether the copy
         * worked or not. Exceptions in the block, such as a null outputFile, are reported through
         * the second lambda as a finish error.
         */
        override fun onFinish(outputFile: File?) {
            tryCatchFinally({
                view.recording = false //结束录制
                val copyFile = FileUtil.copyFile(outputFile!!.path, view.outputPath)
                outputFile.delete() //拷贝到目标地址后，删除此临时文件
                if (copyFile) {
                    view.onSaveSuccess()
                } else {
                    view.onRecordError("save fail")
                }
            }, { e -> view.onRecordError("finish error -> $e") })
        }

    }

    class RenderListener constructor(private val view: RecordVideoView) :
        OnGlRendererListener {
        override fun onSurfaceCreated() {
            view.initAIProcessor()
        }

        override fun onSurfaceChanged(width: Int, height: Int) {
            view.cameraRenderer?.fuCamera
        }

        /**
         * Runs before each frame; because getFaceProcessorType always returns FACE_PROCESSOR, the
         * blur update depends only on deviceLevel being above 1.
         */
        override fun onRenderBefore(inputData: FURenderInputData?) {
            //消除前置摄像头旋转效果，使用统一的参数
            view.fixFrontCameraMatrix(inputData)
            //深度Level大于1才动态调整磨皮类型
            if (FaceUnityEngine.deviceLevel > 1 && getFaceProcessorType() == FUAIProcessorEnum.FACE_PROCESSOR) {
                view.updateBlurType()
            }
        }

        override fun onRenderAfter(
            outputData: FURenderOutputData,
            frameData: FURenderFrameData,
        ) {
            // A missing texture becomes -1, so the check below skips it together with any id of
            // zero or less.
            val textureIDOut = outputData.texture?.texId?:-1

            if (textureIDOut <= 0) {
                return
            }

            if (!view.recording) {
                return
            }

            // Frames reach the recorder only while recording, with the frame's own texture matrix
            // and an identity matrix as the second matrix.
            view.videoRecordHelper.frameAvailableSoon(
                textureIDOut,
                frameData.texMatrix,
                GlUtil.IDENTITY_MATRIX
            )
        }

        override fun onSurfaceDestroy() {

        }

        override fun onDrawFrameAfter() {
            pollTrackStatus()
        }


        //AI 识别数量变化监听
        fun pollTrackStatus() {
            // Runs after every drawn frame. For example, with AIProcessTrackIgnoreFrame at 3,
            // three frames only count it down to 0 and the fourth frame queries tracking.
            if (!view.isAIProcessTrack) {
                return
            }
            if (view.AIProcessTrackIgnoreFrame > 0) {
                view.AIProcessTrackIgnoreFrame--
                return
            }

            // The type is always FACE_PROCESSOR, so in practice the isTracking branch is taken.
            val type = getFaceProcessorType()
            var trackStatus = 0
            if (type == FUAIProcessorEnum.HAND_GESTURE_PROCESSOR) {
                trackStatus = view.faceAIKit.handProcessorGetNumResults()
            } else if (type == FUAIProcessorEnum.HUMAN_PROCESSOR) {
                trackStatus = view.faceAIKit.humanProcessorGetNumResults()
            } else {
                trackStatus = view.faceAIKit.isTracking()
            }
            // Logs only when the value changes. For example, from the starting status of 1, a
            // frame where isTracking returns 0 stores 0 and posts one log to the UI thread;
            // further 0 frames post nothing.
            if (view.AIProcessTrackStatus != trackStatus) {
                view.AIProcessTrackStatus = trackStatus
                PictureThreadUtils.runOnUiThread {
                    logProcessorStatus(type, trackStatus)
                }
            }
        }

        /**
         * Always logs whether the status is positive; when it is not, it also logs which processor
         * type lost its target.
         */
        fun logProcessorStatus(type: FUAIProcessorEnum, trackStatus: Int) {
            Logger.error(view.tag, "status > 0 ${trackStatus > 0}")
            if (trackStatus <= 0) {
                if (type == FUAIProcessorEnum.FACE_PROCESSOR) {
                    Logger.error(view.tag, "FACE_PROCESSOR")
                } else if (type == FUAIProcessorEnum.HUMAN_PROCESSOR) {
                    Logger.error(view.tag, "FUAIProcessorEnum")
                }
                if (type == FUAIProcessorEnum.HAND_GESTURE_PROCESSOR) {
                    Logger.error(view.tag, "HAND_GESTURE_PROCESSOR")
                }
            }
        }

        fun getFaceProcessorType(): FUAIProcessorEnum {
            return FUAIProcessorEnum.FACE_PROCESSOR //固定为人脸检测
        }
    }

    private class EnableFaceBeautyAction constructor(
        private val view: RecordVideoView,
        private val openFlag: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            // Switches FaceUnity rendering on or off as openFlag says when invoked; it does
            // nothing if the renderer is null.
            view.cameraRenderer?.setFURenderSwitch(openFlag)
        }
    }
}
