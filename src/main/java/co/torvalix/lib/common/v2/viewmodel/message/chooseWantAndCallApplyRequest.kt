/*
 * Sends a wish update for the team in the team's language, passing units and total cost. For
 * example, 3 units at price 20 sends 60.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.CallHash

internal suspend fun ChatTeamViewModel.chooseWantAndCallApplyRequest(
    wishId: Int,
    wishMsg: String,
    privacy: Int,
    units: Int,
    price: Int
): NetDataResponse<CallHash> = wishApi.updateWish(
    teamId,
    wishId,
    wishMsg,
    privacy,
    teamData.lang,
    units,
    units * price
)
