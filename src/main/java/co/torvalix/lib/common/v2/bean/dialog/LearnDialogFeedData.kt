package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

/**
 * Groups learning-dialog feed entries under one language; the list may be null.
 */
data class LearnDialogFeedData(
    // 学习语言
    val lang: String = "",
    // 对话信息列表
    val list: ArrayList<FeedLearnDialogInfoData>? = null
){
}
