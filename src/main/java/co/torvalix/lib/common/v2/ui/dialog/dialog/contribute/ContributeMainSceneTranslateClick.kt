package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import unnamed.ContributeActions

/**
 * Adapts ContributeActions.openList1 to a () -> Unit click handler.
 */
internal class ContributeMainSceneTranslateClick(
    private val action: ContributeActions
) : () -> Unit {
    override fun invoke() {
        action.openList1()
    }
}
