/*
 * Serializable payload holding a user hash and a follower flag.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class FollowListSkipData(
    val userHash: String,
    val followerFlag: Boolean
): Serializable
