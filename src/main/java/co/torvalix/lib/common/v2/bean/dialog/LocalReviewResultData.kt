package co.torvalix.lib.common.v2.bean.dialog

/**
 * 审核结果：审核码，及是否为驳回
 */
data class LocalReviewResultData(
    val code: Int,
    val rejectFlag: Boolean,
)
