/*
 * Switches the signed-in account. switchAccount sets the inherited status to
 * ResponseChangeData(false, true) and asks the account repository for the given user hash. On
 * success, updateSession writes the returned hash, session index and API token into the shared
 * AppGlobals preferences, then re-runs initUser. On failure, the status is set back to
 * ResponseChangeData(false, false).
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.BindAccountResponse
import unnamed.AppRepository
import unnamed.ReportApiClient
import unnamed.UserAccountRepository

class UserSwitchAccountViewModel(
    private val mNetRepository: UserAccountRepository,
    private val mAppRepository: AppRepository,
    private val mFullLiveRepository: ReportApiClient,
) : UserInitialViewModel(mAppRepository, mFullLiveRepository) {

    /**
     * Only valid fields overwrite stored ones, so a negative session_idx or an empty apiToken
     * keeps the previous value. initUser(true) runs last, after all of these writes.
     */
    private fun updateSession(serverResponse: BindAccountResponse) {
        val session = AppGlobals
        val openUserHash: String = session.userPre.userHash
        // Only store the server's user hash when it is set and differs from the current one
        if (!TextUtils.isEmpty(serverResponse.userHash) && openUserHash != serverResponse.userHash) {
            session.userPre.userHash = serverResponse.userHash
            // The context is updated together with the preference so both hold the same hash.
            session.gContext.updateHash(serverResponse.userHash)
        }
        if (serverResponse.session_idx >= 0) session.appPre.appSessionIndex =
            serverResponse.session_idx
        if (!TextUtils.isEmpty(serverResponse.apiToken)) session.appPre.apiToken =
            serverResponse.apiToken
        initUser(true)
    }

    fun switchAccount(userHash: String) {
        mutableStatus.value = ResponseChangeData(false, true)
        // The !! on data throws if a successful response has no data.
        launchNetRequest({ mNetRepository.requestUserHash(userHash) },
            { netResponse -> updateSession(netResponse.data!!) },
            { _, _ ->
                mutableStatus.value = ResponseChangeData(false, false)
            })
    }
}
