/*
 * A single shared callback that takes a NetResponse and does nothing with it.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import co.torvalix.lib.common.v2.bean.common.NetResponse

/**
 * NetResponse 默认无操作成功回调
 */
internal object NetResponseNoopHandler : (NetResponse) -> Unit {
    override fun invoke(p1: NetResponse) {
    }
}
