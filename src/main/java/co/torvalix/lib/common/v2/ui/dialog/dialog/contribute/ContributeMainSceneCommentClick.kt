package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import unnamed.ContributeActions

/**
 * Adapts ContributeActions.onCommentClick to a () -> Unit click handler.
 */
internal class ContributeMainSceneCommentClick(
    private val action: ContributeActions
) : () -> Unit {
    override fun invoke() {
        action.onCommentClick()
    }
}
