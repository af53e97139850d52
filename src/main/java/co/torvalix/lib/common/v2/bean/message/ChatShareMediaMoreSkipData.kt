package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/** 分享媒體的更多內容頁面需要的變數傳遞 */
data class ChatShareMediaMoreSkipData(
    val userHash: String,
    val dataType: Int,

    val dialogGroupData: ChatShareDialogListNetResponse? = null,
    val readsGroupData: ChatShareReadsListNetResponse? = null
) : Serializable
