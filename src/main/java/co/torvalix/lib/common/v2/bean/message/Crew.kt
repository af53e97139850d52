/*
 * Immutable crew member record: a user's info with counts of diamonds, likes and gHearts.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class Crew(
    val user: UserInfoNetResponse,
    val since: Int,
    val diamonds: Int,
    val likes: Int,
    val gHearts: Int,
    val lastLikeAt: Long,
    val state: Int
)
