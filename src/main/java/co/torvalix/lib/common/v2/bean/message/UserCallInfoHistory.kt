package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

/**
 * 通话的历史记录
 */
data class UserCallInfoHistory(val imgThumb: String, val hash: String, val user: UserInfoNetResponse, val units: Int, val likes: Int) : Serializable
