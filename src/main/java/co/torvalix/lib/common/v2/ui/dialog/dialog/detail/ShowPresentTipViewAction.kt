/*
 * Callable that shows the activity's present tip whenever it is invoked.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import co.torvalix.lib.common.v2.runSafely

class ShowPresentTipViewAction(private val activity: DialogDetailNewActivity) : () -> Unit {

    override fun invoke() {
        // The call to showPresentTip is wrapped in runSafely rather than made directly.
        runSafely({
            activity.showPresentTip()
        })
    }
}
