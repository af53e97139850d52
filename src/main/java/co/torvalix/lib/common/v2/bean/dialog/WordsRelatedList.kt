/*
 * Immutable record of dict, word and a nullable descr; equality compares all three.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WordsRelatedList(val dict: String, val word: String, val descr: String?)
