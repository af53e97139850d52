package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import unnamed.Timestamp

/**
 * Accepts a UserCallInfo and ignores it.
 */
object GetUserCallInfoHandler:Timestamp<UserCallInfo>{
    override fun invoke(it: UserCallInfo) {
    }

}
