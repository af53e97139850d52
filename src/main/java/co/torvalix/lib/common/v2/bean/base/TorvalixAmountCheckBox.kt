package co.torvalix.lib.common.v2.bean.base

/**
 * Torvalix amount check box
 *
 * @property isOther (是否是其他的选项)
 */
data class TorvalixAmountCheckBox(
    val point: Int,
    var isChecked: Boolean,
    val isOther: Boolean
)
