/*
 * Describes one language: its code, name, accents with a default accent, and four Int settings
 * that default to -1.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalLangData(
    val code : String,
    val name : String,
    val accents : ArrayList<String>,
    val defaultAccent : String,
    var rank : Int = -1,
    var study : Int = -1,
    var romanize : Int = -1,
    var localizable : Int = -1
)
