/*
 * Takes RTC init info and passes only its rtcToken field to RtcUtils.renewToken; all other fields
 * are left unread.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.RtcUtils
import co.torvalix.lib.common.v2.bean.message.RtcInitInfo

internal object RtcTokenExpiredCallback : (RtcInitInfo) -> Unit {
    override fun invoke(rtcInitInfo: RtcInitInfo) {
        // token 即将过期时用新获取的 token 续期
        RtcUtils.renewToken(rtcInitInfo.rtcToken)
    }
}
