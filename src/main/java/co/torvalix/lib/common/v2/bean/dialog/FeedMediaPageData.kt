/*
 * Keeps one language's feed paging state in mutable body properties, so equality and hashCode
 * depend on lang alone.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * Describe: 每种语言的 会话列表的分页数据
 */
data class FeedMediaPageData(val lang: String) {
    /**
     * 最新会话数据
     */
    val feedData = arrayListOf<FeedNetResponse>()
    /**
     * 最新的列表请求的查询值
     */
    var nextTrail = ""

    var requestErrorFlag = false

    /**
     * 用于存储 feed 中作者信息
     */
    var userMap = hashMapOf<String, UserInfoNetResponse>()
}
