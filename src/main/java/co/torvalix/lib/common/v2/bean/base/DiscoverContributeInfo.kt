package co.torvalix.lib.common.v2.bean.base

/**
 * Discover contribute info
 * 神点灯 贡献榜期信息
 *
 * @property term (期次)
 * @property state 状态
 * @property start 开始时间
 * @property end 结束时间
 * @property patron 赞助信息
 */
data class DiscoverContributeInfo(
    val term: Int,
    val state: Int,
    val start: Long,
    val end: Long,
    val patron: Parton
)
