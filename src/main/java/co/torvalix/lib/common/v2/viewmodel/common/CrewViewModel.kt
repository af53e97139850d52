/*
 * Wraps three crew requests in launchNetRequest: each runs one CrewApiClient call, passes the full
 * response to the caller's callback on success, and toasts the error message on failure. Only
 * userCrewQuit also writes the returned heart count into AppGlobals.userPre.
 */
package co.torvalix.lib.common.v2.viewmodel.common

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.GHearts
import unnamed.CrewApiClient
import unnamed.ToastUtils

class CrewViewModel(private val mCrewRepository: CrewApiClient) : BaseNetViewModel() {

    /**
     * The callback receives the whole NetDataResponse, so callers must handle a null data field
     * themselves.
     */
    fun applyCrew(hash: String, success: (NetDataResponse<GHearts>) -> Unit) {
        launchNetRequest(
            requestBlock = {
                mCrewRepository.fetchHearts(hash)
            },
            successBlock = {
                success.invoke(it)
            },
            errBlock = { message, code ->
                ToastUtils.show(message)
            }
        )
    }

    fun cancelCrewApply(hash: String, success: (NetDataResponse<GHearts>) -> Unit) {
        launchNetRequest(
            requestBlock = {
                mCrewRepository.fetchDefault(hash)
            },
            successBlock = {
                success.invoke(it)
            },
            errBlock = { message, code ->
                ToastUtils.show(message)
            }
        )
    }

    /**
     * Unlike the other two methods, this passes a language value along with the hash to
     * fetchByLang.
     */
    fun userCrewQuit(userHash: String, lang: String, success: (NetDataResponse<GHearts>) -> Unit) {
        launchNetRequest(
            requestBlock = {
                mCrewRepository.fetchByLang(userHash, lang)
            },
            successBlock = {
                // Keep the cached user's heart count in sync with the server
                it.data?.let {
                    // This runs before the callback, so the callback sees the updated cache; null
                    // data leaves the cache unchanged but the callback still runs.
                    AppGlobals.userPre.gHearts = it.gHearts
                }
                success.invoke(it)
            },
            errBlock = { msg, _ ->
                ToastUtils.show(msg)
            }
        )
    }
}
