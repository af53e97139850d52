/*
 * Serializable pair holding a dict string and a word string.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class WordList(
    val dict: String,
    val word: String
) : Serializable
