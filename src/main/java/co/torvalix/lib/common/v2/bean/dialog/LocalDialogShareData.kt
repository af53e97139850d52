/*
 * Holds a share task whose equality covers only taskDir, status and firstData, not lastData or
 * sharePath.
 */
package co.torvalix.lib.common.v2.bean.dialog

/**
 * 说明：Haive对话选择分享数据类
 */
data class LocalDialogShareData(
    val taskDir: String,
    var status: Int = 0,
    val firstData: LocalShareFileData
) {

    var lastData: LocalShareFileData? = null
    var tickTimePosition: Int = 0
    var sharePath: String = ""

}
