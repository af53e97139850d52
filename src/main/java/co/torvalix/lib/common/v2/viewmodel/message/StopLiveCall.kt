/*
 * Suspending extension that passes the call hash to chatLiveMessageRepository.loadById and returns
 * its NetResponse unchanged.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

suspend fun FullLiveViewModel.stopLiveCall(
    callHash: String
): NetResponse {
    return chatLiveMessageRepository.loadById(callHash)
}
