/*
 * Pairs a displayed title with the action run when clicked.
 */
package co.torvalix.lib.common.v2.bean.common

data class SkipActionData(
    val title: String,
    val onClickAction: () -> Unit,
)
