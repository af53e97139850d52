/*
 * Callable that forwards each invocation to the activity's skipEditorTransView.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

class OpenTransDetailAction(private val activity: DialogDetailNewActivity) : () -> Unit {
    override fun invoke() {
        activity.skipEditorTransView()
    }
}
