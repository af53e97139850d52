/*
 * Connection state change with reason code; ts defaults to construction time.
 */
package co.torvalix.lib.common.v2.bean.message

data class RTCConnectionStateChanged(
    val state: Int,
    val reason: Int,
    val ts: Long = System.currentTimeMillis()
)
