/*
 * Submits the current user's crew application through CrewViewModel. In the reply callback it
 * refreshes the chat team state: it takes hearts from the response, reloads the initial status,
 * then sets the crew status to 1 in both view models.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.GHearts
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel

/**
 * 申请成为队员操作
 *
 * @param crewViewModel 用于提交申请的 Crew 视图模型
 * @param userCrewApplyHash 用户的队伍申请哈希字符串
 * @param dataModel 用于更新用户数据的 ChatTeam 视图模型
 * @param crewManagerViewModel 用于更新队员状态的 CrewManager 视图模型（可为 null）
 * @note 提交申请并在回调中更新用户数据
 */
private class BecomeCrewApplyAction(
    private val crewViewModel: CrewViewModel,
    private val userCrewApplyHash: String,
    private val dataModel: ChatTeamViewModel,
    private val crewManagerViewModel: CrewManagerViewModel?
) : () -> Unit {
    override operator fun invoke() {
        crewViewModel.applyCrew(userCrewApplyHash) { n: NetDataResponse<GHearts> ->
            n.data?.let {
                dataModel.setGHearts(it.gHearts)
            }
            dataModel.loadInitialStatus()
            // When crewManagerViewModel is null, only dataModel records the new status.
            crewManagerViewModel?.setAmICrew(1)
            dataModel.setCrewStatus(1)
        }
    }

}
