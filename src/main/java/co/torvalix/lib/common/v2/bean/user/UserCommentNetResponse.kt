package co.torvalix.lib.common.v2.bean.user

/**
 * 单条评论详情
 */
data class UserCommentNetResponse(
        //id
        val commentHash: String,
        //评论内容
        val contents: String? = ""

) {
    //喜欢数
    var likes = 0

    //回复数
    var replies = 0

    //评论的类型
    var type = 0

    //是回复谁的评论
    var parentHash: String? = ""

    /**
     * equals and copy ignore dialog and the other body fields.
     */
    var dialog: UserCommentDialogInfo? = null

}
