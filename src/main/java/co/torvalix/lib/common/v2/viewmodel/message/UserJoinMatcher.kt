/*
 * A predicate that is true only when the given uid equals the uid in the captured join message.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RTCOnUserJoined

// 判断 uid 是否与入会消息中的 uid 相同。
internal class UserJoinMatcher(
    private val msg: RTCOnUserJoined
) : (Int) -> Boolean {

    override fun invoke(uidValue: Int): Boolean {
        return uidValue == msg.uid
    }

}
