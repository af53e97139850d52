/*
 * Success handler that ignores the response body, removes the model's wait-list entry for the
 * captured order hash, then asks the model to refresh its data.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

internal class GuestCancelSuccessCallback(
    private val model: ChatTeamViewModel,
    private val orderHash: String,
) : (NetResponse) -> Unit {
    override fun invoke(response: NetResponse) {
        model.removeWaitListByHash(orderHash)
        model.refreshData()
    }
}
