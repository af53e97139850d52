/*
 * Callable that forwards each invocation to the detail model's onMenuClick handler.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

class DetailMenuClickAction(private val activity: DialogDetailNewActivity) : () -> Unit {

    override fun invoke() {
        activity.detailModel.onMenuClick()
    }
}
