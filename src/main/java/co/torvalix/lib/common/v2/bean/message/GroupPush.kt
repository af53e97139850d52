/*
 * Combines tid and lang strings with a UserInfoNetResponse into one Serializable value, with all
 * three non-null.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

data class GroupPush(
    val tid: String,
    val lang: String,
    val user: UserInfoNetResponse,
) : Serializable
