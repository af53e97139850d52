package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

// 标记通话已接听成功后的续接回调。
internal class ReadySuccessCallback(
    private val onSuccess: () -> Unit,
    private val onOver: () -> Unit
) : (NetResponse) -> Unit {

    override fun invoke(response: NetResponse) {
        // onSuccess always runs before onOver, and the response body is ignored.
        onSuccess()
        onOver()
    }

}
