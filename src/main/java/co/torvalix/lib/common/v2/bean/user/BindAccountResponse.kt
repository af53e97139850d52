/*
 * Account-binding result whose constructor defaults are empty strings and -1 for session_idx.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

data class BindAccountResponse(val userHash: String = "", val apiToken: String = "", val session_idx: Int = -1) {
    /**
     * accounts and referrer are body properties, so equals and copy ignore them.
     */
    var accounts: UserAccountNetData? = null
    var referrer: SimpleUserNetResponse? = null
}
