/*
 * Every field has a default: empty title and color, and bold zero.
 */
package co.torvalix.lib.common.v2.bean.common

data class ChallengeTextNetResponse(
    val title: String = "",
    val color: String = "",
    val bold: Int = 0
)
