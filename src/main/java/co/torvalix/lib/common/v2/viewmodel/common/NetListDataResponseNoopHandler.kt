/*
 * A single shared callback that takes any NetListData, or null, and does nothing with it.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import co.torvalix.lib.common.v2.bean.common.NetListData

/**
 * NetListDataResponse 默认无操作成功回调
 */
internal object NetListDataResponseNoopHandler : (NetListData<*>?) -> Unit {
    override fun invoke(p1: NetListData<*>?) {
    }
}
