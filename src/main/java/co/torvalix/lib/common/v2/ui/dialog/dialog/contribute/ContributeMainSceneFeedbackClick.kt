package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import unnamed.ContributeActions

/**
 * Adapts ContributeActions.openList2 to a () -> Unit click handler.
 */
internal class ContributeMainSceneFeedbackClick(
    private val action: ContributeActions
) : () -> Unit {
    override fun invoke() {
        action.openList2()
    }
}
