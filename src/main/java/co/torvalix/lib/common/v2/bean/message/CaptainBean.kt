/*
 * Combines a UserInfoNetResponse with an agoraUserId and a ready value; only ready is mutable.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

data class CaptainBean(
    val user: UserInfoNetResponse,
    var ready: Int,
    val agoraUserId: Int
): Serializable
