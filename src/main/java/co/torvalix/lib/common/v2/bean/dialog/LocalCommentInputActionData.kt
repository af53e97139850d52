/*
 * Bundles what a comment-input action needs. The constructor requires the dialog hash, language
 * and sentence list, while the rating user, input mode, related users, count and hide flag are set
 * afterward.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.util.ArrayList

/**
 * Body fields start at inputMode -1, supportRatingCount -1 and hideFlag true. Because they lie
 * outside the constructor, equals, hashCode and copy use only the three required fields.
 */
data class LocalCommentInputActionData(
    // 对话hash
    val dialogHash: String, // must set
    // 对话语言
    val dialogLang: String, // must set
    // 评论句子列表
    val supportSentences: ArrayList<TorvalixDialogSentenceData>, // must set
) {
    // 关联的评级用户信息
    var supportRatingUser: SimpleUserNetResponse? = null

    // 输入模式
    var inputMode: Int = -1

    // 关联用户列表
    var supportUsers: ArrayList<UserInfoNetResponse> = arrayListOf()

    // 显示关联用户数量
    var supportRatingCount: Int = -1

    // 是否隐藏此评论
    var hideFlag: Boolean = true
}
