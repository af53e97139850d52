package co.torvalix.lib.common.v2.bean.dialog

/**
 * 说明：Dialog提醒数据类
 */
data class LocalDialogTipData(
    val tipType: Int,
    var firstFlag: Boolean = true
)
