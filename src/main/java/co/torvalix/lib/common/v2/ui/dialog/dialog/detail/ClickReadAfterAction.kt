/*
 * Callable with no arguments that forwards each invocation to the activity's skipReadAfter.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

class ClickReadAfterAction(private val activity: DialogDetailNewActivity) : () -> Unit {
    override fun invoke() {
        activity.skipReadAfter()
    }
}
