/*
 * Pairs the user's info response with its init data; both are non-null.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class UserInitResponse(
    val info: UserInfoNetResponse,
    val init: UserInitNetData
)
