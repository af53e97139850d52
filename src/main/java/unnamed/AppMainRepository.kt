package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.user.CallOnGoing

/**
 * The main page's requests (AppMainViewModel): the user's running call or waiting list, shown as the
 * bar above the tabs.
 */
class AppMainRepository(private val api: AppApi) {

    suspend fun fetchCallOnGoing(): NetDataResponse<CallOnGoing> {
        return api.getCallOnGoing()
    }
}
