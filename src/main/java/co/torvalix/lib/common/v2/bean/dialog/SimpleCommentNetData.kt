/*
 * Holds comment contents and user hash, with a nullable hash, all defaulted when omitted.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class SimpleCommentNetData(
    val hash: String? = null,
    val contents: String = "",
    val userHash: String = "",
) {
    /**
     * Body properties are excluded from data-class equality, copy and toString.
     */
    var localUser: UserInfoNetResponse? = null
    var localParentDialogHash: String = ""
}
