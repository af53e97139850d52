/*
 * Pairs an amount, defaulting to 0, with an optional user, defaulting to null.
 */
package co.torvalix.lib.common.v2.bean.common

data class PatronsUserInfoNetResponse(var amount: Int = 0, var user: UserInfoNetResponse? = null) {
}
