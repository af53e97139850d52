/*
 * Pairs a user hash with the CreateDialogData it carries as contents.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RomaniaDialogRequest(
    val userHash: String,
    val contents: CreateDialogData
)
