/*
 * Shared do-nothing callback, passed by CallCountDownNoAnswer as the follow-up action to
 * sendNoAnswer.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object StartCallCountDownNoOp : () -> Unit {
    override fun invoke() {
    }
}
