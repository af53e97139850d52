/*
 * Passes each error message and code straight to the held view model's onNetRequestErr.
 */
package co.torvalix.lib.common.v2.viewmodel.common

/**
 * NetListDataResponse 默认失败回调
 */
internal class NetListDataResponseErrHandler(private val model: BaseAndroidNetViewModel) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        model.onNetRequestErr(p1, p2)
    }
}
