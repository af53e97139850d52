/*
 * Pairs a hash and kind with a user that may be attached later, since it is mutable and null by
 * default.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class Related(
    val hash: String,
    val kind: Int,
    var user: UserInfoNetResponse? = null
)
