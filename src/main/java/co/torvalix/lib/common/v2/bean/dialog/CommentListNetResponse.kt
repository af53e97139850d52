/*
 * Holds a nullable comment list, an optional string-keyed user map and nextTrail, default empty.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class CommentListNetResponse(
    val list: ArrayList<CommentNetData>?,
    val userList: HashMap<String, UserInfoNetResponse>? = null,
    val nextTrail: String? = ""
)
