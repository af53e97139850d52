/*
 * Handles fetched user call info by comparing its call hash with the hash captured in newData.
 * Only when the two match does it submit the model's call log and stop ringing and vibration for
 * the model's activity.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.CallHash
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import unnamed.CaptainRingVibrateUtil

internal class OnReceiveRtmCallback(
    private val newData: CallHash,
    private val model: ChatTeamViewModel,
) : (UserCallInfo) -> Unit {
    override fun invoke(it: UserCallInfo) {
        // If it.call is null the right side is null, so this branch runs only when
        // newData.callHash is null too.
        if (newData.callHash == it.call?.hash) {
            model.submitCallLog()
            CaptainRingVibrateUtil.INSTANCE.stopRingAndVibrate(model.activity)
        }
    }
}
