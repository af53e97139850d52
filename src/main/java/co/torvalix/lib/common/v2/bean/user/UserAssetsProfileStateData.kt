/*
 * Only state can change after creation; the count stays fixed.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserAssetsProfileStateData(
        var state: Int,
        //奖励
        val count: Int
)
