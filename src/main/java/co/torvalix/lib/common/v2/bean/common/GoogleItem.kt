/*
 * Read-only pair of type and tag strings; equality compares both.
 */
package co.torvalix.lib.common.v2.bean.common

data class GoogleItem(
    val type: String,
    val tag: String,
)
