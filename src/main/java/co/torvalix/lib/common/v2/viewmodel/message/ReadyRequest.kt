/*
 * Suspending call that posts the given parameter map under the order hash through the model's
 * wishApi and returns the NetResponse.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

import java.util.HashMap

internal suspend fun readyRequest(
    model: ChatTeamViewModel,
    orderHash: String,
    map: HashMap<String, Any>,
): NetResponse = model.wishApi.postWithParams(orderHash, map)
