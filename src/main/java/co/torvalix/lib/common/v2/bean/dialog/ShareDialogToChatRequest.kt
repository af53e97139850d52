/*
 * Carries one message and a list of user strings as a single request.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ShareDialogToChatRequest(
    val userList: List<String>,
    val message: String
)
