/*
 * Holds level data for one language; every field except lang has a default, and only words can be
 * null.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalLangLevelData(
    val lang : String,
    val level : Int = 0,
    val wordsRank : Int = 0,
    val words : Int? = 0,
    val nativeFlag : Boolean = false,
    val certFlag : Boolean = false
)
