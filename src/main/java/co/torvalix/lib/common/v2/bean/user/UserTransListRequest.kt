/*
 * Only user and target define equality; topOnly and trail are set after construction.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserTransListRequest(val user: String, val target: String) {
    var topOnly = 0
    var trail = ""
}
