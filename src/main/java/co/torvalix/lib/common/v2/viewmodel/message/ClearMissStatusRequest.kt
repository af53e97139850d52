/*
 * A suspending helper that passes the order hash to apiClient.submitWish and returns the resulting
 * NetResponse.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

suspend fun clearMissStatusRequest(
    model: ChatTeamViewModel,
    orderHash: String,
): NetResponse {
    return model.apiClient.submitWish(orderHash)
}
