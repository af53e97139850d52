/*
 * Names the user and learning language for a feed request; trail starts empty, outside equals.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class LearnFeedRequest(
    // 当前用户hash
    val userHash: String,
    // 学习语言
    val lang: String
) {
    // 上页指针
    var trail: String = ""
}
