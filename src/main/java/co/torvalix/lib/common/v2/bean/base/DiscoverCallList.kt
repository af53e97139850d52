package co.torvalix.lib.common.v2.bean.base

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * Discover call list
 * 约聊列表
 *
 * @property captain 队长信息
 * @property price 收费
 * @property freeFirstCall 是否免费
 * @property allowFree 免费次数
 * @property waitings 等待人数
 * @property nextStandbyAt 下一轮匹配时间
 * @property lastStandbyAt 上一轮匹配时间
 */
data class DiscoverCallList(
    val captain: UserInfoNetResponse,
    val lang: String?,
    val price: Int,
    val freeFirstCall: Int,
    val allowFree: Int,
    val waitings: Int,
    val nextStandbyAt: Long,
    val lastStandbyAt: Long,
)
