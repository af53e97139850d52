/*
 * Callback that receives RTC init info and discards it without reading any field.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.message.RtcInitInfo

internal object LoadRtcParamsCallback : (RtcInitInfo) -> Unit {
    override fun invoke(it: RtcInitInfo) {
        // noop
    }
}
