/*
 * Accepts a message and an error code to fit the (String, Int) handler shape, but reads neither.
 */
package co.torvalix.lib.common.v2.viewmodel.message

/**
 * 准备失败 - 关闭加载框
 */
internal class ReadyErrorCallback(
    private val onDismissLoading: () -> Unit,
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        onDismissLoading()
    }
}
