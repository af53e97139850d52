/*
 * Wraps a single integer value in one immutable data holder.
 */
package co.torvalix.lib.common.v2.bean.user

data class ValuePointData(
    val value: Int
)
