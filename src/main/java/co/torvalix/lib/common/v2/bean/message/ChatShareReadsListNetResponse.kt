package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable
import java.util.ArrayList

/** 分享朗讀媒體的分組列表資料 */
data class ChatShareReadsListNetResponse(
    val title: String = "",
    val groupType: Int = -1,
    var commentList: ArrayList<ChatShareReadsData>? = arrayListOf(),
    var nextTrail: String? = ""
) : Serializable
