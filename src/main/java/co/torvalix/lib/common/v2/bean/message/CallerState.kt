package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/**
 * @description 等待中的状态
 */
data class CallerState(
    val callHash: String,
    val callerState: String,//Calling-tips-ai:呼叫中的动画应该变更为:ai 帮您呼叫主播Calling-tips-ai-waiting:ai 帮您呼叫主播中,展示callingTipsAiWaitingText
    val callingTipsAiWaitingText: String
) : Serializable
