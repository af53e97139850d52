/*
 * Registers the face rendering SDK and builds, applies and stores beauty presets, all through one
 * singleton object. initSdk must run first: it registers the renderer with the stored or built-in
 * data and reports the outcome through InitCallback. applyPreset chooses between
 * createDefaultBeauty and createBeauty, installs the result as FURenderKit's faceBeauty, and then
 * calls saveCurrentPreset. The saved preset lives under the "current_style" key, and the preset
 * getter reads it back. createBeauty compares a new preset with the saved one, so the order
 * applyPreset uses matters: build first, save after.
 */
package co.torvalix.lib.common.beauty

import android.content.Context
import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.Preset
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.faceunity.FURenderManager
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.utils.FULogger
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File
import unnamed.AppConfig2
import unnamed.DeviceLevelUtil
import unnamed.FUConfig
import unnamed.FaceSdkHelper
import unnamed.JsonCache
import unnamed.ChunkedLogger

object FaceUnityEngine {

    /// AI 识别 model
    val aiFaceProcessorPath = "model${File.separator}ai_face_processor.bundle"

    //美颜-controller
    val beautyBundlePath = "graphics${File.separator}face_beautification.bundle"
    /**
     * These initializers run when FaceUnityEngine is first touched, so AppGlobals.gContext must
     * already be set by then.
     */
    val deviceLevel = DeviceLevelUtil.computeLevel(AppGlobals.gContext)
    var sdkHelper = FaceSdkHelper(AppGlobals.gContext)
    var defaultIntensity = 0.95f
    val maxFaces: Int = 8

    /**
     * 读取当前保存的美颜风格
     */
    val preset: Preset?
        get() {
            // decodeString gives null when the key is absent, and TextUtils.isEmpty treats null
            // and "" the same, so both cases return null.
            val mmkvString = MMKV.defaultMMKV().decodeString("current_style")
            if (TextUtils.isEmpty(mmkvString)) return null
            // The JSON is parsed again on every read, so createBeauty, which reads preset twice,
            // parses it twice; malformed JSON makes Gson throw instead of returning null.
            return Gson().fromJson(mmkvString, Preset::class.java)
        }

    /**
     * Builds a fresh instance that applyDefaultBeauty installs: filter and skin intensities are 0,
     * most shape intensities are 0.5, and any field not set here keeps the FaceBeauty
     * constructor's value.
     */
    fun createDefaultBeauty(): FaceBeauty {

        val faceBeauty = FaceBeauty(FUBundleData(beautyBundlePath))
        // 美肤类型参数
        //FaceBeauty filter name ziran2
        faceBeauty.filterName = "ziran2"
        faceBeauty.filterIntensity = 0.0f
        faceBeauty.blurIntensity = 0.0f
        faceBeauty.colorIntensity = 0.0f
//FaceBeauty red intensity 0.0
        faceBeauty.redIntensity = 0.0f
//FaceBeauty sharpen intensity 0.0
        faceBeauty.sharpenIntensity = 0.0f
//FaceBeauty faceShape intensity 0.0
        faceBeauty.faceShapeIntensity = 0.0f
//FaceBeauty cheekv intensity 0.0
        faceBeauty.cheekVIntensity = 0.0f
//FaceBeauty noseV2 intensity 0.0
        faceBeauty.noseIntensityV2 = 0.0f
//FaceBeauty mouthV2 intensity 0.5
        faceBeauty.mouthIntensityV2 = 0.5f
//FaceBeauty forHeadV2 intensity 0.5
        faceBeauty.forHeadIntensityV2 = 0.5f
//FaceBeauty chin intensity 0.5
        faceBeauty.chinIntensity = 0.5f
//FaceBeauty eyeEnlargV2 intensity 0.5
        faceBeauty.eyeEnlargingIntensityV2 = 0.5f
//FaceBeauty eyeR intensity 0.5
        faceBeauty.eyeRotateIntensity = 0.5f
//FaceBeauty longnose intensity 0.5
        faceBeauty.longNoseIntensity = 0.5f
//FaceBeauty philtrum intensity 0.5
        faceBeauty.philtrumIntensity = 0.5f
        return faceBeauty
    }

    /**
     * 初始化 FaceUnityEngine SDK
     */
    fun initSdk(context: Context, onSuccess: () -> Unit = {}) {
        // The level is computed from the context passed in, separately from the deviceLevel field,
        // which uses AppGlobals.gContext.
        FUConfig.DEVICE_LEVEL = DeviceLevelUtil.computeLevel(context)
        ChunkedLogger.error("FaceUnityEngine", "FUConfig.DEVICE_LEVEL ${FUConfig.DEVICE_LEVEL}")
        FURenderManager.setKitDebug(FULogger.LogLevel.DEBUG)
        FURenderManager.setCoreDebug(FULogger.LogLevel.DEBUG)
        // onSuccess reaches the caller only through this callback's success path; a failure is
        // only logged.
        val operateCallback = InitCallback(onSuccess)

        // 本地保存的授权数据不足 10 字节时使用内置授权数据
        val dataTable =
            MMKV.defaultMMKV().decodeString("face_unity_auth").takeIf { !TextUtils.isEmpty(it) }
                ?.run<String, ByteArray?> {
                    // The stored string must be a JSON number array for Gson to produce a
                    // ByteArray. For example, "[1,2,3]" gives 3 bytes, which is fewer than 10, so
                    // the built-in AppConfig2.dataTable is used; a missing or empty string falls
                    // back the same way.
                    Gson().fromJson<ByteArray>(
                        this,
                        ByteArray::class.java,
                    )
                }?.takeIf { it.size >= 10 } ?: AppConfig2.dataTable

        FURenderManager.setKitDebug(FULogger.LogLevel.DEBUG)
        FURenderManager.setCoreDebug(FULogger.LogLevel.DEBUG)
        // If both the stored data and the fallback are null, the non-null assertion throws before
        // registration.
        FURenderManager.registerFURender(context, dataTable!!, operateCallback)
    }

    /**
     * 创建美颜
     */
    fun createBeauty(preset: Preset, force: Boolean): FaceBeauty {
        // Without force, with a saved preset and an active instance, the active FaceBeauty is
        // updated in place; otherwise a new one is built and every preset field is copied.
        val active = if (force || FaceUnityEngine.preset == null) null else FURenderKit.getInstance().faceBeauty
        // When force is set, no preset is saved, or the kit has no faceBeauty, active is null and
        // a new instance from the bundle is built; the same null check then selects the full copy
        // below.
        val faceBeauty = active ?: FaceBeauty(FUBundleData(beautyBundlePath))
        if (active == null) {
            // 美肤类型参数
            faceBeauty.filterName = preset.filter.name
            faceBeauty.filterIntensity = preset.filter.value
            // Some preset names differ from the SDK fields: removeNasolabialFolds sets
            // removeLawPatternIntensity, foreHead sets forHeadIntensityV2 and faceThreed sets
            // faceShapeIntensity. A new field must be added to both this branch and the diff
            // branch.
            faceBeauty.blurIntensity = preset.beauty.blur
            faceBeauty.colorIntensity = preset.beauty.color
            faceBeauty.redIntensity = preset.beauty.red
            faceBeauty.sharpenIntensity = preset.beauty.sharpen
            faceBeauty.removeLawPatternIntensity = preset.beauty.removeNasolabialFolds
            faceBeauty.cheekThinningIntensity = preset.beauty.cheekThinning
            faceBeauty.cheekVIntensity = preset.beauty.cheekV
            faceBeauty.cheekNarrowIntensity = preset.beauty.cheekNarrow
            faceBeauty.cheekSmallIntensity = preset.beauty.cheekSmall
            faceBeauty.cheekBonesIntensity = preset.beauty.cheekBones
            faceBeauty.lowerJawIntensity = preset.beauty.lowerJaw
            faceBeauty.chinIntensity = preset.beauty.chin
            faceBeauty.forHeadIntensityV2 = preset.beauty.foreHead
            faceBeauty.removePouchIntensity = preset.beauty.removePouch
            faceBeauty.canthusIntensity = preset.beauty.canthus
            faceBeauty.eyeBrightIntensity = preset.beauty.eyeBright
            faceBeauty.eyeEnlargingIntensityV2 = preset.beauty.eyeEnlarging
            faceBeauty.eyeSpaceIntensity = preset.beauty.eyeSpace
            faceBeauty.eyeRotateIntensity = preset.beauty.eyeRotate
            faceBeauty.noseIntensityV2 = preset.beauty.nose
            faceBeauty.longNoseIntensity = preset.beauty.longNose
            faceBeauty.mouthIntensityV2 = preset.beauty.mouth
            faceBeauty.philtrumIntensity = preset.beauty.philtrum
            faceBeauty.smileIntensity = preset.beauty.smile
            faceBeauty.toothIntensity = preset.beauty.tooth
            faceBeauty.faceShapeIntensity = preset.beauty.faceThreed
            faceBeauty.eyeHeightIntensity = preset.beauty.eyeHeight
            faceBeauty.lipThickIntensity = preset.beauty.lipThick
            faceBeauty.browHeightIntensity = preset.beauty.browHeight
            faceBeauty.browSpaceIntensity = preset.beauty.browSpace
            faceBeauty.browThickIntensity = preset.beauty.browThick
        } else {
            // Only fields that differ from the saved preset are copied; equal ones keep the active
            // instance's values. E.g. saved blur 0.3, new 0.5:
            // blurIntensity becomes 0.5; both 0.5: left untouched.
            FaceUnityEngine.preset?.also {
                // Name and intensity are copied together when either differs. For example, saved
                // "ziran2" at 0.4 against new "ziran2" at 0.6 rewrites both.
                if (it.filter.name != preset.filter.name || it.filter.value != preset.filter.value) {
                    faceBeauty.filterName = preset.filter.name
                    faceBeauty.filterIntensity = preset.filter.value
                }

                // The comparisons are exact float equality. A value changed on the active instance
                // elsewhere is not reset when both presets agree on it.
                if (it.beauty.blur != preset.beauty.blur) faceBeauty.blurIntensity = preset.beauty.blur
                if (it.beauty.color != preset.beauty.color) faceBeauty.colorIntensity = preset.beauty.color
                if (it.beauty.red != preset.beauty.red) faceBeauty.redIntensity = preset.beauty.red
                if (it.beauty.sharpen != preset.beauty.sharpen) faceBeauty.sharpenIntensity = preset.beauty.sharpen
                if (it.beauty.removeNasolabialFolds != preset.beauty.removeNasolabialFolds) faceBeauty.removeLawPatternIntensity =
                    preset.beauty.removeNasolabialFolds
                if (it.beauty.cheekThinning != preset.beauty.cheekThinning) faceBeauty.cheekThinningIntensity =
                    preset.beauty.cheekThinning
                if (it.beauty.cheekV != preset.beauty.cheekV) faceBeauty.cheekVIntensity = preset.beauty.cheekV
                if (it.beauty.cheekNarrow != preset.beauty.cheekNarrow) faceBeauty.cheekNarrowIntensity =
                    preset.beauty.cheekNarrow
                if (it.beauty.cheekSmall != preset.beauty.cheekSmall) faceBeauty.cheekSmallIntensity =
                    preset.beauty.cheekSmall
                if (it.beauty.cheekBones != preset.beauty.cheekBones) faceBeauty.cheekBonesIntensity =
                    preset.beauty.cheekBones
                if (it.beauty.lowerJaw != preset.beauty.lowerJaw) faceBeauty.lowerJawIntensity =
                    preset.beauty.lowerJaw
                if (it.beauty.chin != preset.beauty.chin) faceBeauty.chinIntensity = preset.beauty.chin
                if (it.beauty.foreHead != preset.beauty.foreHead) faceBeauty.forHeadIntensityV2 =
                    preset.beauty.foreHead
                if (it.beauty.removePouch != preset.beauty.removePouch) faceBeauty.removePouchIntensity =
                    preset.beauty.removePouch
                if (it.beauty.canthus != preset.beauty.canthus) faceBeauty.canthusIntensity =
                    preset.beauty.canthus
                if (it.beauty.eyeBright != preset.beauty.eyeBright) faceBeauty.eyeBrightIntensity =
                    preset.beauty.eyeBright
                if (it.beauty.eyeEnlarging != preset.beauty.eyeEnlarging) faceBeauty.eyeEnlargingIntensityV2 =
                    preset.beauty.eyeEnlarging
                if (it.beauty.eyeSpace != preset.beauty.eyeSpace) faceBeauty.eyeSpaceIntensity =
                    preset.beauty.eyeSpace
                if (it.beauty.eyeRotate != preset.beauty.eyeRotate) faceBeauty.eyeRotateIntensity =
                    preset.beauty.eyeRotate
                if (it.beauty.nose != preset.beauty.nose) faceBeauty.noseIntensityV2 = preset.beauty.nose
                if (it.beauty.longNose != preset.beauty.longNose) faceBeauty.longNoseIntensity =
                    preset.beauty.longNose
                if (it.beauty.mouth != preset.beauty.mouth) faceBeauty.mouthIntensityV2 = preset.beauty.mouth
                if (it.beauty.philtrum != preset.beauty.philtrum) faceBeauty.philtrumIntensity =
                    preset.beauty.philtrum
                if (it.beauty.smile != preset.beauty.smile) faceBeauty.smileIntensity = preset.beauty.smile
                if (it.beauty.tooth != preset.beauty.tooth) faceBeauty.toothIntensity = preset.beauty.tooth
                // faceThreed maps to faceShapeIntensity, as in the full copy.
                if (it.beauty.faceThreed != preset.beauty.faceThreed) faceBeauty.faceShapeIntensity =
                    preset.beauty.faceThreed
                if (it.beauty.eyeHeight != preset.beauty.eyeHeight) faceBeauty.eyeHeightIntensity =
                    preset.beauty.eyeHeight
                if (it.beauty.lipThick != preset.beauty.lipThick) faceBeauty.lipThickIntensity =
                    preset.beauty.lipThick
                if (it.beauty.browHeight != preset.beauty.browHeight) faceBeauty.browHeightIntensity =
                    preset.beauty.browHeight
                if (it.beauty.browSpace != preset.beauty.browSpace) faceBeauty.browSpaceIntensity =
                    preset.beauty.browSpace
                if (it.beauty.browThick != preset.beauty.browThick) faceBeauty.browThickIntensity =
                    preset.beauty.browThick
            }
        }
        // This is either the kit's own active instance, changed in place, or a new one that the
        // caller must assign to the kit.
        return faceBeauty
    }

    /**
     * 保存应用美颜
     */
    fun applyPreset(preset: Preset?, force: Boolean) {
        // A null preset installs the default beauty, and null is still passed on to
        // saveCurrentPreset below.
        if (preset == null) {
            applyDefaultBeauty()
        } else {
            FURenderKit.getInstance().faceBeauty = createBeauty(preset, force)
        }
        // Saving comes after createBeauty because createBeauty compares the incoming preset with
        // the one stored before this call.
        saveCurrentPreset(preset)
    }

    /**
     * 应用美颜预设
     */
    fun applyCurrentPreset(force: Boolean) = applyPreset(preset, force)

    /**
     * 恢复默认美颜
     */
    fun applyDefaultBeauty() {
        // Only the kit's active beauty is replaced here; the saved preset is left untouched.
        FURenderKit.getInstance().faceBeauty = createDefaultBeauty()
    }

    /**
     * 保存当前风格
     */
    fun saveCurrentPreset(preset: Preset?) {
        // The preset getter reads this key from MMKV as JSON; this write goes through JsonCache.
        JsonCache.INSTANCE.save("current_style", preset)
    }

    /**
     * Adapts the SDK's registration result to the caller's lambda passed into initSdk.
     */
    class InitCallback(private val onSuccess: () -> Unit) : OperateCallback {
        /**
         * Nothing here retries registration or notifies the caller, so the onSuccess passed to
         * initSdk never runs after a failure.
         */
        override fun onFail(errCode: Int, errMsg: String) {
            ChunkedLogger.warn(
                "FaceUnityEngine",
                ("FaceUnityEngine onFail-> errCode:$errCode \t errMsg:$errMsg"),
            )
        }

        override fun onSuccess(code: Int, msg: String) {
            ChunkedLogger.warn(
                "FaceUnityEngine",
                ("FaceUnityEngine onSuccess-> $msg，code->{$code}"),
            )
            // The caller's lambda runs after the log line, on whichever thread the SDK uses for
            // the callback.
            onSuccess()
        }
    }
}
