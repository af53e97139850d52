/*
 * Function object that calls PageUtils.openFinalInfo with the history item's user hash when
 * invoked.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.message.HistoryItem

internal class BuildTeamHistoryOpenInfo(
    private val crewListory: HistoryItem
) : () -> Unit {
    override fun invoke() {
        PageUtils.openFinalInfo(crewListory.user.hash)
    }
}
