/*
 * Liked-dialog request by user and target; trail is mutable and left out of equals and copy.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserLikedDialogListRequest(val user: String, val target: String) {
    var trail = ""
}
