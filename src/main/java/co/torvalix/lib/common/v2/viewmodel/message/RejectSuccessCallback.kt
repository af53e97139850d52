/*
 * Success handler that ignores the NetResponse and forwards straight to the supplied onSuccess
 * action.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

internal class RejectSuccessCallback(
    private val onSuccess: () -> Unit,
) : (NetResponse) -> Unit {
    override fun invoke(it: NetResponse) {
        onSuccess()
    }
}
