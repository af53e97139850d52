/*
 * Carries one page of issue detail: its topic, dialog list and next-page trail.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

data class IssueDetailNetResponse(
    // 资讯（话题）信息
    val topic: IssueFeedData? = null,
    // 对话信息列表
    val list: ArrayList<DialogPackFeedData>?,
    // 下页指针
    val nextTrail: String? = ""
) {
}
