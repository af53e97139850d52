/*
 * Holds a tip's title, content, more-title text and an optional action.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.NoticeActionData

data class NotiGroupsItemsTips(
    val title: String,
    val content: String,
    val moreTitle: String,
    val action: NoticeActionData?
)
