/*
 * Identifies a commented item, keeping its delete flag outside data-class equality.
 */
package co.torvalix.lib.common.v2.bean.user

/**
 * 公共的评论实体
 */
data class UserCommentDialogInfo(
        //话题标识
        val hash: String,
        //用户标识
        val user: String,
        //媒体类型
        val mediaType: Int
) {
    //删除标识，为 1 说明被删除了
    var isDeleted: Int? = 0

    fun localDeleteStatus(): Boolean {
        // Null or any value other than 1 reads as not deleted.
        return isDeleted?.let { it == 1 } ?: false
    }
}
