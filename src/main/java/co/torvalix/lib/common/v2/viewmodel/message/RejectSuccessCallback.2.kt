package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

// 拒绝通话成功后的续接回调。
internal class RejectSuccessCallback(
    private val onOver: () -> Unit
) : (NetResponse) -> Unit {

    override fun invoke(response: NetResponse) {
        // The response is ignored, and success continues through onOver.
        onOver()
    }

}
