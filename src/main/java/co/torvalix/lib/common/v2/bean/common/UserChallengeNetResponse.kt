/*
 * Pairs an optional header and tail challenge text; each defaults to null.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserChallengeNetResponse(
    val header: ChallengeTextNetResponse? = null,
    val tail: ChallengeTextNetResponse? = null,
)
