package co.torvalix.lib.common.v2.assist.message

import android.content.Context
import com.netease.nimlib.sdk.mixpush.MixPushConfig

/**
 * Third-party (vendor) push for the chat SDK. No vendor push service can be reached here and no
 * vendor keys are configured (ThreeSDKConfig holds none), so the mix-push settings stay empty and
 * no push service is started: chat messages arrive only while the app runs.
 */
object ThreePushConfigManage {

    fun configMixPush(config: MixPushConfig) {
    }

    fun initEngine(context: Context) {
    }
}
