package co.torvalix.lib.common.v2.bean.dialog

/**
 *   翻译评论
 */
data class CommentTransNetResponse(val text: String, val langFrom: String = "")
