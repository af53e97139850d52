/*
 * Pairs a possibly null user with a reaction string that defaults to empty.
 */
package co.torvalix.lib.common.v2.bean.common

data class ReactedUsers(
    val user: UserInfoNetResponse?,
    var reaction: String? = ""
)
