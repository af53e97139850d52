/*
 * Forwards an error message and code unchanged to the given view model's onNetRequestErr.
 */
package co.torvalix.lib.common.v2.viewmodel.common

/**
 * NetDataResponse 默认失败回调
 */
internal class NetDataResponseErrHandler(private val model: BaseAndroidNetViewModel) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        model.onNetRequestErr(p1, p2)
    }
}
