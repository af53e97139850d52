/*
 * Renders the AI options panel of a live call from view model state, drawing nothing unless every
 * gate below passes. Once past those gates, the recognition status chooses one of three panels,
 * and each panel receives the selected recognized item. The failed panel reaches the view model
 * only through its retry and close callbacks.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import androidx.compose.runtime.Composable

import co.torvalix.lib.common.enums.AIOptions
import co.torvalix.lib.common.enums.AiRecognizeStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.v2.ui.message.chat.activity.full.options.AiOptionsRecognizeFailed
import co.torvalix.lib.common.v2.ui.message.chat.activity.full.options.AiOptionsRecognizing
import co.torvalix.lib.common.v2.ui.message.chat.activity.full.options.AiOptionsRecognizeSuccess
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

/**
 * 根据所选文本的识别结果决定OP的显示和交互状态。
 *
 */

/**
 * LiveFullAiOptions:渲染AI OPTIONS面板
 */
@Composable
fun LiveFullAiOptions(
    fullViewModel: FullLiveViewModel
) {
    // Any single true condition hides the whole panel. For example, a user whose role is not
    // Caller sees nothing even after a successful recognition.
    if (
        fullViewModel.userRole != CaptainCallRole.Caller
        || fullViewModel.aiOptions.value == AIOptions.CLOSE
        || !fullViewModel.aiTipEnabled.value
        || fullViewModel.aiRecognizeStatus.value == AiRecognizeStatus.NONE
        || fullViewModel.selectedRecognized.value == null
    ) {
        return
    }

    // The guard above already rules out null, but this safe call reads the value again and gives
    // the panels a non-null it.
    fullViewModel.selectedRecognized.value?.let {
        // Only RECOGNIZING, RECOGNIZE_SUCCESS and RECOGNIZE_FAILED draw a panel; any other status
        // falls into the empty else branch.
        when (fullViewModel.aiRecognizeStatus.value) {
            AiRecognizeStatus.RECOGNIZING -> {
                // 内容识别中
                AiOptionsRecognizing(data = it)
            }

            // Unlike the failed branch, this panel is handed the whole view model rather than
            // callbacks.
            AiRecognizeStatus.RECOGNIZE_SUCCESS -> {
                // 识别成功
                AiOptionsRecognizeSuccess(data = it, fullViewModel = fullViewModel)
            }

            AiRecognizeStatus.RECOGNIZE_FAILED -> {
                // 识别失败
                AiOptionsRecognizeFailed(
                    data = it,
                    onRetryClick = {
                        // 按OP-retry重新调用内容识别
                        fullViewModel.retryRecognizedText()
                    },
                    onCloseClick = {
                        // 发送AI-OFF
                        fullViewModel.sendAiOff()
                    }
                )
            }

            else -> {}
        }
    }
}
