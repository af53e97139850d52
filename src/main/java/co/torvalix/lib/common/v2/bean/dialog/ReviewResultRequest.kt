/*
 * Carries a dialog hash and recommend value; contents stays null unless changed content is
 * supplied.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ReviewResultRequest(
    val dialogHash: String,// 待提交的dialog hash
    val recommend: Int,
    val contents: ReviewChangeData? = null // 需要修改的内容
)
