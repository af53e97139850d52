package co.torvalix.lib.common.v2.bean.base

/**
 * Torvalix check box 2
 *
 * @property isOther (是否是其他的选项)
 */
data class TorvalixCheckBox2(
    val point: Int,
    var isChecked: Boolean,
    val isOther: Boolean
)
