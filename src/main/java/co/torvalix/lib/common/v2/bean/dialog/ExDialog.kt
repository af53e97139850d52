/*
 * Pairs a dialog hash with its thumbnail image string; both are required.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ExDialog(
    val hash: String,
    val imgThumb: String
)
