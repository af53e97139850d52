/*
 * Location text with coordinates; unset fields default to empty text and 0.0.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserLocationData(
    val location: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
