/*
 * Pairs a UserInfoNetResponse with an integer hidden field as one immutable record.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class VisitorListItem(
    val user: UserInfoNetResponse,
    val hidden: Int,
)
