/*
 * User balances, which default to 0 and are null only when passed null.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserAsset(
    val points: Int? = 0, // 积分
    val diamonds: Int? = 0, // 钻石
)
