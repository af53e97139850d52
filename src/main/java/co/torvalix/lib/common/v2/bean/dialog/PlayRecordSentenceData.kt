package co.torvalix.lib.common.v2.bean.dialog

/**
 *
 * 用户录音片段数据
 *
 */
data class PlayRecordSentenceData(
    val listIndex: Int,
    val recordPage: Int,
    val recordIndex: Int
) {
    /** 录音片段的开始时间**/
    var mediaStart: Long = 0L
    /** 录音片段的结束时间**/
    var mediaStop: Long = 0L
    /** 录音文件地址**/
    var mediaPath: String = ""
}
