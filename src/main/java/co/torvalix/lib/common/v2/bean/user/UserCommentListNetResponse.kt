/*
 * Extends NetResponse with a comment list that defaults to null and an empty trail.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.NetResponse

import java.util.ArrayList

data class UserCommentListNetResponse(
        val data: ArrayList<UserCommentNetResponse>? = null,
        //下滑标识
        val nextTrail: String? = "",
) : NetResponse()
