/*
 * Success handler that never inspects the NetResponse; it runs onSuccess first and dismisses
 * loading afterwards.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

/**
 * 准备成功 - 成功后通知外部及关闭加载框
 */
internal class ReadySuccessCallback(
    private val onSuccess: () -> Unit,
    private val onDismissLoading: () -> Unit,
) : (NetResponse) -> Unit {
    override fun invoke(it: NetResponse) {
        // onSuccess runs while the loading indicator is still showing; dismissal happens only
        // after it returns.
        onSuccess()
        onDismissLoading()
    }
}
