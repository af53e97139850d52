/*
 * Runs the publish item's own clickAction and then dismisses the dialog, so the item's action
 * starts before the sheet closes.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import co.torvalix.lib.common.v2.bean.home.HomePublish
import unnamed.HomePublishBottomSheetDialog

internal class PublishClickAction(
    private val publish: HomePublish,
    private val dialog: HomePublishBottomSheetDialog,
) : Function0<Unit> {
    override fun invoke() {
        publish.clickAction.invoke()
        dialog.dismiss()
    }
}
