/*
 * Cancels the current captain's pending crew application as a no-argument action. It reads the
 * hash from the captain, calls the view model, stores the returned heart count on the captain, and
 * then hands the response to the caller.
 */
package co.torvalix.lib.common.util

import co.torvalix.lib.common.v2.bean.common.MyCaptains
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.GHearts
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel

/**
 * 取消申请创建战队
 */
private class CancelCrewApplyAction(
    private val myCaptain: MyCaptains,
    private val crewViewModel: CrewViewModel,
    private val onQuitTeamSuccess: (NetDataResponse<GHearts>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // With no captain or no hash, nothing is sent and the callback never runs.
        myCaptain.captain?.hash?.let { hash ->
            crewViewModel.cancelCrewApply(hash) {
                // A response without data leaves the stored heart count unchanged.
                it.data?.let { gHearts ->
                    myCaptain.gHearts = gHearts.gHearts
                }
                // This runs for every response, including those whose data is null, so the caller
                // must check the response itself.
                onQuitTeamSuccess.invoke(it)
            }

        }
    }

}
