package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import unnamed.ContributeActions

/**
 * Adapts ContributeActions.onRankingClick to a () -> Unit click handler.
 */
internal class ContributeMainSceneLeaderboardClick(
    private val action: ContributeActions
) : () -> Unit {
    override fun invoke() {
        action.onRankingClick()
    }
}
