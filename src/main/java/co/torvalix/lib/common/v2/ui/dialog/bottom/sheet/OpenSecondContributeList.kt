/*
 * Stateless no-argument action that calls PageUtils.instance.openContributeList with argument 1.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import co.torvalix.lib.common.util.PageUtils

internal object OpenSecondContributeList : Function0<Unit> {
    override fun invoke() {
        PageUtils.instance.openContributeList(1)
    }
}
