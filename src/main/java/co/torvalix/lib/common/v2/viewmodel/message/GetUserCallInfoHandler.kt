/*
 * A singleton UserCallInfo callback that ignores the value it receives.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.UserCallInfo

object GetUserCallInfoHandler:(UserCallInfo) -> Unit{
    override fun invoke(it: UserCallInfo) {
    }

}
