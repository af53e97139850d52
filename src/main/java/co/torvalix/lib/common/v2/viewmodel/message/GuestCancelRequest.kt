/*
 * Suspending call that passes the order hash to the model's wishApi.fetchByKey and returns the
 * resulting NetResponse.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

internal suspend fun guestCancelRequest(
    model: ChatTeamViewModel,
    orderHash: String,
): NetResponse = model.wishApi.fetchByKey(orderHash)
