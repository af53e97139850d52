/*
 * Audio route event; ts defaults to wall-clock milliseconds at construction.
 */
package co.torvalix.lib.common.v2.bean.message

data class RTCAudioRouteChanged(
    val routing: Int,
    val ts: Long = System.currentTimeMillis()
)
