/*
 * Request body for a read-after recording, with type fixed at 2 and kind defaulting to 10.
 */
package co.torvalix.lib.common.v2.bean.dialog

/**
 * 跟读 请求
 *
 */
data class DialogReadAfterRequest(
    val userHash: String,
    val dialogHash: String,
    val fileName: String,
) {

    val type = 2

    var duration: Int = 0//录制视频时长

    var kind: Int = 10

    /**
     * 目标语言
     */
    var lang: String = ""

}
