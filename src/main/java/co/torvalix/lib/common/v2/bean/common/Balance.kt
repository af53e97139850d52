/*
 * Wraps a single integer balance as an immutable data object.
 */
package co.torvalix.lib.common.v2.bean.common

data class Balance(
    val balance: Int,
)
