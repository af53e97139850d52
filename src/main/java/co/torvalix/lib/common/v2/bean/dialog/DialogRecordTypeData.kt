package co.torvalix.lib.common.v2.bean.dialog

/**
 * 对话列表操作内容
 *
 */
data class DialogRecordTypeData(
    val type: Int,//录制类型
    val iconR: Int,//操作图内容
)
