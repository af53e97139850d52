/*
 * Predicate over uids that returns true only for the uid carried by the captured join message.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RTCOnUserJoined

internal class OnUserJoinFilter(
    private val msg: RTCOnUserJoined,
) : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean = it == msg.uid
}
