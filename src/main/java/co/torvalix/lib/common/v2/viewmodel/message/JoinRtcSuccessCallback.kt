/*
 * Passes the received RTC init info to RtcUtils.joinWithInitInfo, then invokes the caller's
 * onSuccess once that call has returned.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.RtcUtils
import co.torvalix.lib.common.v2.bean.message.RtcInitInfo

internal class JoinRtcSuccessCallback(
    private val onSuccess: () -> Unit,
) : (RtcInitInfo) -> Unit {
    override fun invoke(rtcInitInfo: RtcInitInfo) {
        RtcUtils.joinWithInitInfo(rtcInitInfo)
        onSuccess()
    }
}
