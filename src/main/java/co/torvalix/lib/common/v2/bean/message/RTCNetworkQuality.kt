/*
 * Serializable per-uid txQuality and rxQuality pair, with ts defaulting to construction time.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class RTCNetworkQuality(
    val uid: Int,
    val txQuality: Int,
    val rxQuality: Int,
    val ts: Long = System.currentTimeMillis()
) : Serializable
