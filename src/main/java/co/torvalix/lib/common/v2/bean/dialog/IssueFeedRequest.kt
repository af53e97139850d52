/*
 * Names the user and topic for a feed request; trail starts empty, outside equals.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class IssueFeedRequest(
    // 当前用户hash
    val userHash: String,
    // 话题hash
    val topicHash: String
) {
    // 上页指针
    var trail: String = ""
}
