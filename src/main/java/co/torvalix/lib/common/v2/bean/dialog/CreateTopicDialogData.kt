package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

//topic 列表数据
data class CreateTopicDialogData(
    var lang: String,
    val topicHash: String,
    val topicTitle: String,
    val topicEmoji: String = ""
) : Serializable
