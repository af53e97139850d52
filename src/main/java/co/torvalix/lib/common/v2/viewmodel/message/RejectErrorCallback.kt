/*
 * Discards the error message and code and just calls onOver.
 */
package co.torvalix.lib.common.v2.viewmodel.message

// 拒绝通话失败后的续接回调。
internal class RejectErrorCallback(
    private val onOver: () -> Unit
) : (String, Int) -> Unit {

    override fun invoke(message: String, code: Int) {
        onOver()
    }

}
