/*
 * All four fields have defaults, so EmptyComment() gives zero, empty strings and a null creator.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class EmptyComment(
    val number: Int = 0,
    val commentContent: String = "",
    val creator: UserInfoNetResponse? = null,
    val creatorTitle: String = ""
)
