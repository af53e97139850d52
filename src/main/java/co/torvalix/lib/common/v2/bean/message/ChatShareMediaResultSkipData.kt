package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/** 分享媒體列表單項 */
data class ChatShareMediaResultSkipData(
    val dataType: Int,
    val dialogData: ChatShareDialogData? = null,
    val readsData: ChatShareReadsData? = null

) : Serializable
