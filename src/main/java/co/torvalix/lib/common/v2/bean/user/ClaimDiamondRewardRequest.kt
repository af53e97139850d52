/*
 * Pairs an integer kind with referrentHash, which callers may omit to take its default.
 */
package co.torvalix.lib.common.v2.bean.user

data class ClaimDiamondRewardRequest(
    val kind: Int,
    val referrentHash: String = ""
)
