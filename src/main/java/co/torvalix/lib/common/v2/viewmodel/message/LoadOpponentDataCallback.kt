/*
 * Adapts a network response into a handler that receives only the opponent data.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.UserCallOpponent

// 加载对端用户详情。
internal class LoadOpponentDataCallback(
    private val onSuccess: (UserCallOpponent) -> Unit
) : (NetDataResponse<UserCallOpponent>) -> Unit {

    override fun invoke(response: NetDataResponse<UserCallOpponent>) {
        // A null data field is ignored silently, so onSuccess never receives null and nothing
        // reports the empty response.
        response.data?.let(onSuccess)
    }

}
