/*
 * Forwards straight to onOver, with no loading or submission step.
 */
package co.torvalix.lib.common.v2.viewmodel.message

// 直接执行评价后的续接回调。
internal class ReviewSkipAction(
    private val onOver: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onOver()
    }

}
