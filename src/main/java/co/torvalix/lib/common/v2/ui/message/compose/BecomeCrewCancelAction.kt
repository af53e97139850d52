package co.torvalix.lib.common.v2.ui.message.compose

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.GHearts
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel

/**
 * 取消申请成为队员操作
 *
 * @param crewViewModel 用于取消申请的 Crew 视图模型
 * @param userCrewApplyHash 用户的队伍申请哈希字符串
 * @param crewManagerViewModel 用于更新队员状态的 CrewManager 视图模型（可为 null）
 * @param dataModel 用于更新用户数据的 ChatTeam 视图模型
 * @note 取消申请并在回调中更新用户数据
 */
private class BecomeCrewCancelAction(
    private val crewViewModel: CrewViewModel,
    private val userCrewApplyHash: String,
    private val crewManagerViewModel: CrewManagerViewModel?,
    private val dataModel: ChatTeamViewModel
) : () -> Unit {
    override operator fun invoke() {
        // This mirrors the apply action, but it requests no status reload. The crew flags go back
        // to 0 even when the data is null.
        crewViewModel.cancelCrewApply(userCrewApplyHash) { n: NetDataResponse<GHearts> ->
            n.data?.let {
                dataModel.setGHearts(it.gHearts)
            }
            crewManagerViewModel?.setAmICrew(0)
            dataModel.setCrewStatus(0)
        }
    }

}
