/*
 * Adapts a VoidAction into a NetResponse callback; the response is ignored and the wrapped action
 * runs on each call.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse
import unnamed.VoidAction

class ClearMissStatusSuccess(private val onSuccess: VoidAction):(NetResponse) -> Unit {
    override fun invoke(it: NetResponse) {
        onSuccess.invoke()
    }
}
