package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 * @description: 分享语句列表数据
 */
data class ReadAfterShareMessageNetData(
    var main: String,
    val bold: String? = "",
) : Serializable {

    // 本地参数，表示是否是输入框
    var localInputFlag: Boolean = false
}
