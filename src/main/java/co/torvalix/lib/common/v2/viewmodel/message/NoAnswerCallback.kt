/*
 * Ignores the response content and runs onSuccess whatever the response holds.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

// 无人接听后的续接回调。
internal class NoAnswerCallback(
    private val onSuccess: () -> Unit
) : (NetResponse) -> Unit {

    override fun invoke(response: NetResponse) {
        onSuccess()
    }

}
