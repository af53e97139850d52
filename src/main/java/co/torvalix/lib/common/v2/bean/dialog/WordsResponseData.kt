/*
 * Immutable word lookup result; only word and lang are always present, and every other field may
 * be null.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WordsResponseData(
    val word: String, //词语
    val def: List<Defs>?, //含义
    val prons: List<WordsPron>?,
    val related: List<WordsRelated>?, //相关辞典
    val mastery: Int?, //掌握状态
    val expiring: Int?,
    val prioritized: Int?,
    val genMissing: Int?,
    val lang: String
)
