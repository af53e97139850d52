/*
 * Opens the info page for the crew member's user through PageUtils, keyed by that user's hash.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.message.Crew

internal class OpenCrewInfoAction(private val crew: Crew) : (() -> Unit) {
    override operator fun invoke() {
        PageUtils.openFinalInfo(crew.user.hash)
    }


}
