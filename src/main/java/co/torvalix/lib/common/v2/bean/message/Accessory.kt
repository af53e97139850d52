/*
 * Holds an integer type with a nullable thumbnail string and nullable state.
 */
package co.torvalix.lib.common.v2.bean.message

data class Accessory(
    val type: Int,
    val imgThumb: String?,
    val state: Int?
)
