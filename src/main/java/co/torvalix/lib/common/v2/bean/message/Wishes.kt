/*
 * Simple id-label pair; label is mutable while id stays fixed.
 */
package co.torvalix.lib.common.v2.bean.message

data class Wishes(
    val id: Int,
    var label: String,
)
