package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/** 分享媒體頁面需要的變數傳遞 */
data class ChatShareMediaSkipData(
    val userHash: String,
    val dataType: Int
) : Serializable
