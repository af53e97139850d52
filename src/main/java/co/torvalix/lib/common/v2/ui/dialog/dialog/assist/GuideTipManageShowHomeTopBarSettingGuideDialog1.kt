/*
 * A shared no-argument action whose invoke does nothing.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

internal object GuideTipManageShowHomeTopBarSettingGuideDialog1 : () -> Unit {
    override fun invoke() {
    }
}
