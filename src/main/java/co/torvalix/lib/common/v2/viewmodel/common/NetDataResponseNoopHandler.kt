/*
 * A single shared callback that accepts any value, including null, and ignores it.
 */
package co.torvalix.lib.common.v2.viewmodel.common

/**
 * NetDataResponse 默认无操作成功回调
 */
internal object NetDataResponseNoopHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
