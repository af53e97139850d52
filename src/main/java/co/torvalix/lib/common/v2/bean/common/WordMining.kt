/*
 * Serializable word counts, wordsAcquired and total, both zero by default, with an optional list
 * of WordList entries.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class WordMining(
    val wordsAcquired: Int = 0,
    val total: Int = 0,
    val wordList: ArrayList<WordList>? = null
) : Serializable
