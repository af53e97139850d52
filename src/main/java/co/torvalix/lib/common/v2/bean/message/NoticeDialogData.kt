package co.torvalix.lib.common.v2.bean.message

/**
 * @param hash      消息hash
 * @param mediaType 显示弹层类型
 * */
data class NoticeDialogData(val hash: String, var mediaType: Int? = -1)
