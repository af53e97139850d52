/*
 * Holds a user name and block state; the mutable showAffirmFlag is not part of equality.
 */
package co.torvalix.lib.common.v2.bean.message

data class ChatMoreActionData(
    val userName: String,
    val blockFlag: Boolean
) {
    var showAffirmFlag = false
}
