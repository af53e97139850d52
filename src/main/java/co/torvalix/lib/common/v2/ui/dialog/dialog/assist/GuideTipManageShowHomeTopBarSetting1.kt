/*
 * A callable that, when invoked, passes GuideDialogUtils.DIALOG_ALPHA and 0.0F to
 * GuideDialogUtils.setDialogAlpha; the constructor's dialog, view and text are held as properties.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.view.View
import unnamed.GuideDialog
import unnamed.GuideDialogUtils

class GuideTipManageShowHomeTopBarSetting1(val guideDialog: GuideDialog,
                                           val view: View,
                                           val tipText: String) : () -> Unit {
    override fun invoke() {
        GuideDialogUtils.setDialogAlpha(GuideDialogUtils.DIALOG_ALPHA, 0.0F);
        throw NullPointerException();
    }
}
