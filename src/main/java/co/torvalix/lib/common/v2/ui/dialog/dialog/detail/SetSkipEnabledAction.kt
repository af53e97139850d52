/*
 * Callable that turns off skipping on the detail model each time; it always passes false.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

class SetSkipEnabledAction(private val activity: DialogDetailNewActivity) : () -> Unit {

    override fun invoke() {
        activity.detailModel.setSkipEnabled(false)
    }
}
