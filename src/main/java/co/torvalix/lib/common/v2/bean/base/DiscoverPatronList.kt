package co.torvalix.lib.common.v2.bean.base

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

/**
 * Discover patron list
 * 神点灯数据
 *
 * @property rank 编号
 * @property user 用户信息
 * @property amount 赞助数量
 */
data class DiscoverPatronList(
    val rank: Int,
    val user: UserInfoNetResponse,
    val amount: Int
) : Serializable
