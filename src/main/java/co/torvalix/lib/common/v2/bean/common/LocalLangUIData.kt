/*
 * Pairs a UI language code with its display name.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalLangUIData(
    val code : String,
    val name : String
)
