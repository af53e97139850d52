package co.torvalix.lib.common.v2.bean.message

/**
 * @param rtcToken rtc token
 * @param agoraUserId rtc uid
 * @param channelName rtc channel
 * @property tokenExpiredAt rtc token expired time
 */
data class RtcInitInfo(
    val agoraUserId: Int,
    val channelName: String,
    val role: Int,
    val rtcToken: String,
    val tokenExpiredAt: Int
)
