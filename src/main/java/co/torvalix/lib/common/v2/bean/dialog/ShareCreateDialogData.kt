/*
 * Holds a dialog hash and a success flag that stays mutable after construction.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ShareCreateDialogData(
    val dialogHash: String,
    var successFlag: Boolean
)
