package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * 评论-文本
 */
data class CommentText(
    val number: Int = 0,
    val imgThumb: String = "",
    val commentContent: String = "",
    val creator: UserInfoNetResponse? = null,
    val commenter: UserInfoNetResponse? = null,
    val creatorTitle: String = ""
)
