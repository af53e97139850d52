/*
 * Holds two nullable Ints, lockedTill and hashNext, and either may be null.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class LockedTill(
    val lockedTill: Int?,
    val hashNext: Int?,
)
