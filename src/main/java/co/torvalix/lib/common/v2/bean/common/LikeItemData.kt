/*
 * Pairs a user info response with a flag for showing chat.
 */
package co.torvalix.lib.common.v2.bean.common

data class LikeItemData(
    val userInfo: UserInfoNetResponse,
    val isShowChat: Boolean
)
