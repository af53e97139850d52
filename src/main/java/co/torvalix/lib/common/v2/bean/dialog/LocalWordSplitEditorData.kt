/*
 * Describes one split piece of a word, with its text, mutable rounding flags and a split flag that
 * defaults to true.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class LocalWordSplitEditorData(
    val dataIndex: Int, // 当前单词字符序列中的索引，如果是插入字符，这个索引是插入字符之后
    val text: String,
    var startRoundedFlag: Boolean,
    var endRoundedFlag: Boolean,
    val splitFlag: Boolean = true
)
