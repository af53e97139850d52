/*
 * Wraps a single description string as a data class.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class EditDialogIntroRequest(
    val descr: String
)
