/*
 * ready runs synchronously before the coroutine starts, so the caller does not wait for the
 * delayed send.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.enums.AIOptions
import co.torvalix.lib.common.v2.bean.message.CallBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.RtmMessageFactory

// 发送 call RTM 后，延迟 3 秒下发 AI 选项。
internal class SendCallRtmAction(
    private val ready: () -> Unit,
    private val viewModel: FullLiveViewModel,
    private val callBean: CallBean
) : () -> Unit {

    override fun invoke() {
        ready()
        // Because the launch is tied to viewModelScope, clearing the view model cancels a send
        // that is still pending.
        viewModel.viewModelScope.launch {
            delay(3000)
            // The option goes out as the enum ordinal, so reordering AIOptions changes the value
            // sent.
            val optionMessage = RtmMessageFactory.INSTANCE.buildAiOptionMessage(
                callBean.hash,
                AIOptions.RECOGNITION_AND_TRANSLATION.ordinal
            )
            viewModel.sendRtmMessage(optionMessage)
        }
    }

}
