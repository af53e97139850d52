/*
 * Holds a user's two balances; each may be null and starts at zero.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserAssetsNetResponse(
    var points: Int? = 0,//金币
    var diamonds: Int? = 0,//钻石
)
