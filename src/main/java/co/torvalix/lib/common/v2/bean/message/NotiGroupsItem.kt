/*
 * One notice group summary implementing Serializable; every field except group and timestamp is
 * nullable, so readers must handle missing values.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import java.io.Serializable

data class NotiGroupsItem(
    val group: String,
    val timestamp: Long,
    val imgThumb: String?,
    val content: String?,
    val title: String?,
    val official: Int?,
    val unread: Int?,
    val muted: Int?,
    val action: NoticeActionData?
) : Serializable
