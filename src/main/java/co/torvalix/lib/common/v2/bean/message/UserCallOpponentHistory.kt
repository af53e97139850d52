/*
 * Immutable value record pairing a hash with queue time and duration.
 */
package co.torvalix.lib.common.v2.bean.message

data class UserCallOpponentHistory(
    val hash: String,
    val queuedAt: Int,
    val duration: Int,
)
