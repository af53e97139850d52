/*
 * Joins a ranking position and a word count to the user's info response.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class WordRanking(
    val rank: Int,
    val user: UserInfoNetResponse,
    val wordsAcquired: Int,
)
