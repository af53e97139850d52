/*
 * Pairs a required user info record with an integer amount.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class PatronUserNetResponse(
    val user: UserInfoNetResponse,
    val amount: Int
)
