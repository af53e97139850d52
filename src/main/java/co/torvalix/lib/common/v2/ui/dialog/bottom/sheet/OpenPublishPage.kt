/*
 * Stateless no-argument action that calls openDialogCreate on the shared PageUtils instance.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import co.torvalix.lib.common.util.PageUtils

internal object OpenPublishPage : Function0<Unit> {
    override fun invoke() {
        PageUtils.instance.openDialogCreate()
    }
}
