/*
 * Pairs a language code with its display text, which starts empty and can be changed.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalLanguageData(
    val lang : String,
    var langText : String = ""
)
