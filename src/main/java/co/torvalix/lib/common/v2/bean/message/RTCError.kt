/*
 * Integer error code event, timestamped at construction unless ts is given.
 */
package co.torvalix.lib.common.v2.bean.message

data class RTCError(
    val err: Int,
    val ts: Long = System.currentTimeMillis()
)
