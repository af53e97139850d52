/*
 * Pairs a count of words acquired with an optional rank that may be null.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WordAcquiredTotal(
    val wordsAcquired: Int,
    val myRank: Int?,
)
