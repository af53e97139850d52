/*
 * One entry in a group's item list; hash, title, timestamp and unread are required, the rest
 * nullable.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.NoticeActionData

data class NotiGroupsItemsItem(
    val hash: String,
    val title: String,
    val content: String?,
    val timestamp: Long,
    val unread: Int,
    val opponentHash: String?,
    val imgThumb: String?,
    val accessory: Accessory?,
    val action: NoticeActionData?
)
