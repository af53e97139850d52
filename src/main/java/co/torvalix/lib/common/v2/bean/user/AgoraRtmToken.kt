/*
 * Immutable Agora user id and RTM token, plus the token's expiry as a Long.
 */
package co.torvalix.lib.common.v2.bean.user

data class AgoraRtmToken(
    val agoraUserId: Int,
    val rtmToken: String,
    val tokenExpiredAt: Long
)
