/*
 * Stateless no-argument action that calls PageUtils.instance.openContributeList with argument 0.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import co.torvalix.lib.common.util.PageUtils

internal object OpenFirstContributeList : Function0<Unit> {
    override fun invoke() {
        PageUtils.instance.openContributeList(0)
    }
}
