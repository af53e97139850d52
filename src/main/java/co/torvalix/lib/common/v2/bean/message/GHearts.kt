/*
 * Wraps a single non-null Int field, gHearts, in a data class.
 */
package co.torvalix.lib.common.v2.bean.message

data class GHearts(
    val gHearts: Int,
)
