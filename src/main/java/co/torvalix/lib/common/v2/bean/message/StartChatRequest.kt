/*
 * Immutable request pairing a user string with a target string.
 */
package co.torvalix.lib.common.v2.bean.message

data class StartChatRequest(
    val user: String,
    val target: String
)
