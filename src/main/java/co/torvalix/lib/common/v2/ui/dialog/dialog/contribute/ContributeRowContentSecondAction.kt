/*
 * Adapts a ContributeActions into a no-argument function that calls its skipCreateDialog when
 * invoked.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import unnamed.ContributeActions

class ContributeRowContentSecondAction(private val action: ContributeActions) : () -> Unit {
    override operator fun invoke() {
        action.skipCreateDialog()
    }
}
