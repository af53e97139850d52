package co.torvalix.lib.common.v2.bean.base

/**
 * Torvalix check box
 */
data class TorvalixCheckBox(
    val name: String,
    var isChecked: Boolean,
    val originKey: String
)
