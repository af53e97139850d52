/*
 * Language, state and optional captain info; gHearts is the only mutable field.
 */
package co.torvalix.lib.common.v2.bean.common

data class MyCaptains(
    val lang: String,
    var gHearts: Int,
    val state: Int,
    val captain: UserInfoNetResponse?,
)
