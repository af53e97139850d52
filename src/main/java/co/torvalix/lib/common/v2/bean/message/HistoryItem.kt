/*
 * Immutable value pairing one user with the integers kind, gHearts and listedAt.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class HistoryItem(
    val user: UserInfoNetResponse,
    val kind: Int,
    val gHearts: Int,
    val listedAt: Int,
)
