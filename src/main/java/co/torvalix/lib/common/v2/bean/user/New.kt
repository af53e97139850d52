/*
 * Single Int property named new, defaulting to 0; equality compares it.
 */
package co.torvalix.lib.common.v2.bean.user

data class New(
    val new : Int = 0
)
