/*
 * Serializable holder for a nullable list of word strings.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class WordsNudge(
    val wordList: List<String>?,
) : Serializable
