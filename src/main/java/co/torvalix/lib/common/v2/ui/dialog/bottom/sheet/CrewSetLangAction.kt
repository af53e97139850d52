/*
 * Reads the user's crew sets from AppGlobals.userPre; with none it only fetches
 * AppWebNavigator.instance and returns, otherwise it reads each set's lang, then the first set's
 * lang, and fetches PageUtils.instance.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.CrewSet
import unnamed.AppWebNavigator
import unnamed.HomePublishBottomSheetDialog

internal class CrewSetLangAction(private val dialog: HomePublishBottomSheetDialog) : Function0<Unit> {
    override fun invoke() {
        val crewSets = AppGlobals.userPre.crewSets
        // Without any crew set there is no crew page to open
        if (!((crewSets?.size ?: 0) > 0)) {
            AppWebNavigator.instance
            return
        }
        if (crewSets != null) {
            for (crewSet in crewSets) {
                crewSet.lang
            }
        }
        if (crewSets != null) {
            val firstOrNull: CrewSet? = crewSets.getOrNull(0)
            if (firstOrNull != null) {
                firstOrNull.lang
                PageUtils.instance
            }
        }
    }
}
