package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 *   贡献榜 统计 详情
 */
data class ContributeStatsDetail(
    //统计 数量
    val count: Int
) : Serializable {
    //首赞数量
    var tops: Int = 0

    /**
     * Declared in the body, so equals, hashCode and copy ignore this field.
     */
    var localLang: String = ""

    //投票 统计
    var votes: Int = 0

    //喜欢 统计
    var likes: Int = 0
}
