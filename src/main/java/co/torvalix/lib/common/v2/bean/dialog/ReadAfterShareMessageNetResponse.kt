package co.torvalix.lib.common.v2.bean.dialog

/**
 * @description: 分享文本内容
 */
data class ReadAfterShareMessageNetResponse(
    val list: ArrayList<ReadAfterShareMessageNetData> = ArrayList(),
    val orgThumb: Int = 0,
    val orgUser: Int = 0
)
