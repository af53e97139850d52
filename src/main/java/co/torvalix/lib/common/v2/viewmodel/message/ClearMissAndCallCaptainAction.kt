/*
 * A VoidAction that, when run, calls the captain using the hash of the WaitList entry it holds.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.WaitList
import unnamed.VoidAction

class ClearMissAndCallCaptainAction(private val model: ChatTeamViewModel,private val needClearMissStatus: WaitList):VoidAction{
    override fun invoke() {
        model.callCaptain(needClearMissStatus.hash)
    }

}
