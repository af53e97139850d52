package co.torvalix.lib.common.v2.bean.dialog

/**
 * 评审 请求列表参数
 *
 */
data class DialogReviewListRequest(
    val user: String,
    val mode: Int,//模式
)
