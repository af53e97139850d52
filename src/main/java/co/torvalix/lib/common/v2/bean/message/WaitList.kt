/*
 * Serializable record of one waiting entry, bundling user info with numeric status, price and
 * timing fields.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

/**
 * Only hash is var; every other field is fixed after construction.
 */
data class WaitList(

    var hash: String,

    /**
     * user info
     */
    val user: UserInfoNetResponse,

    val units: Int,

    val wish: Int,

    val wishMsg: String?,

    val ready:Int,

    val agoraUserId: Int,

    val missed:Int,

    val isCrew:Int,

    val price: Int,

    val privacy: Int,

    val tip : Int,

    val queuedAt: Long,
): Serializable
