/*
 * Chat user profile keyed by an immutable userHash, with name, country and avatar defaulting
 * empty.
 */
package co.torvalix.lib.common.v2.bean.message

data class ChatUserData(
    val userHash: String,
    var userName: String = "",
    var userCountry: String = "",
    var userAvatar: String = "",
    val extensionMap: Map<String, Any>,
) {
    var timeStamp: Long = 0L
}
