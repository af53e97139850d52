/*
 * Draws one captain item for each CrewSet in the list and connects each item's taps to page
 * navigation or crew actions. The chat tap and the more-menu tap call onClickItem first. The
 * team-manager tap opens the manager when selfFlag is set, and otherwise opens the crew history
 * for captainHash. After the more-menu action reports success, the item is marked with amICrew 1
 * and the user info and captain data are refreshed.
 */
package co.torvalix.user.v2.ui.info.capatin

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import co.torvalix.lib.common.util.CrewUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.CrewSet
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel

@Composable
fun BuildCaptainList(
    showCaptainList: ArrayList<CrewSet>,
    captainHash: String,
    selfFlag: Boolean,
    masterNickName: String,
    bgColor: Color,
    crewViewModel: CrewViewModel,
    userInfoViewModel: UserInfoViewModel,
    onClickItem: () -> Unit = {}
) {
    // The context is read once during composition, so every callback below captures the same
    // context.
    val context = LocalContext.current
    showCaptainList.forEach { item ->
        val captainFlag = item.amICrew == 2
        // amICrewStatus is true only when amICrew is 2; a value of 1, or any other value, gives
        // false.
        BuildCaptainItem(
            selfFlag = selfFlag,
            crewSet = item,
            amICrewStatus = captainFlag,
            masterNickName = masterNickName,
            onEnterTeamChat = {
                onClickItem.invoke()
                PageUtils.openChatTeam(context, captainHash, item.lang)
            },
            onEnterTeamManager = {
                if (selfFlag) {
                    PageUtils.openTeamManager(context, item.lang)
                } else {
                    PageUtils.openCrewHistory(
                        context, item.lang, captainHash, masterNickName
                    )
                }
            },
            bgColor = bgColor,
            onMoreClick = {
                onClickItem.invoke()
                CrewUtils.onCrewMoreClick(context, item, crewViewModel, captainHash) {
                    // This changes the shared CrewSet object in place, so the item no longer
                    // counts as captain even before the refresh finishes.
                    item.amICrew = 1
                    userInfoViewModel.justRefreshInfoAndCaptain {}
                }
            }
        )
    }
}
