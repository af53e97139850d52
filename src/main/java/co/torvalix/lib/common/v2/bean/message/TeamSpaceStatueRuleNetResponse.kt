/*
 * Holds one rule made of from and to Int bounds, a key and a weekMask, all defaulting to zero or
 * empty.
 */
package co.torvalix.lib.common.v2.bean.message

data class TeamSpaceStatueRuleNetResponse(
    val from: Int = 0,
    val to: Int = 0,
    val key: String = "",
    val weekMask: Int = 0,
)
