package co.torvalix.lib.common.v2.bean.base

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * Discover contribute list
 * 神点灯 贡献榜
 *
 * @property rank 编号
 * @property user 用户信息
 * @property awardedCnt 获奖次数
 * @property likes 点亮次数
 * @property diamonds 赞助数量
 */
data class DiscoverContributeList(
    val rank: Int,
    val user: UserInfoNetResponse,
    val awardedCnt: Int,
    val likes: Int,
    val diamonds: Int
)
