package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import unnamed.ContributeActions

/**
 * Adapts ContributeActions.showNativeLangDialog to a () -> Unit click handler.
 */
internal class ContributeMainSceneBottomEntryClick(
    private val action: ContributeActions
) : () -> Unit {
    override fun invoke() {
        action.showNativeLangDialog()
    }
}
