/*
 * Identifiers and an optional reader are fixed at construction, while the counts, your own text
 * and your score can change and start at zero or empty.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * 用户评述对话弹框贡献数据
 */
data class ReadAfterHistoryContributeData(
    val hash: String,
    val dialogHash: String,
    val reader: UserInfoNetResponse? = null,
) {
    var likesToMe: Int = 0
    var repliesToMe: Int = 0//回复给我
    var feedbacksTotal: Int = 0//累计反馈
    var contentsByMe: String = ""// 显示自己录音的词
    var rateByMe: Int = 0// 显示自己的评分
}
