package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 * @description 跳转到全部列表需要传递的参数
 */
data class SearchListSkipData(
    val searchType: Int,
    val defaultNextTrail: String
) : Serializable {
    /**
     * 搜索内容
     */
    var searchKey = ""

    /**
     * 语言
     */
    var searchLang = ""

    /**
     * 是否第一次请求
     */
    var firstRequestFlag = true
}
