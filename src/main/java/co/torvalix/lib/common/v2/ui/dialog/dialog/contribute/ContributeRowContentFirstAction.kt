/*
 * Adapts a ContributeActions into a no-argument function that calls its openList0 when invoked.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import unnamed.ContributeActions

class ContributeRowContentFirstAction(private val action: ContributeActions) : () -> Unit {
    override operator fun invoke() {
        action.openList0()
    }
}
