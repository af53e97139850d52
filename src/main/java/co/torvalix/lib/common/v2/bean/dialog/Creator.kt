/*
 * Holds a creator's display name and thumbnail image reference.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class Creator(
    val name: String,
    val imgThumb: String
)
