/*
 * Groups price, points, free, limit and vip integers and longs with a list of Wishes entries.
 */
package co.torvalix.lib.common.v2.bean.message

data class CallApplyInfo(
    val price: Int,
    val points: Int,
    val allowFree: Int,
    val limitTill: Long,
    val limitPeriod: Int,
    val limit: Long,
    val vip: Int,
    val wishes: List<Wishes>
)
