/*
 * A list of liked dialogs plus a nextTrail value, extending NetResponse; both fields are nullable.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.NetResponse

data class UserLikedDialogListNetResponse(
    val data: ArrayList<UserLikedDialogNetResponse>? = null,
    val nextTrail: String? = "",
) : NetResponse()
