/*
 * Serializable banner feed item that joins a NoticeActionData action with a BannerBodyData body,
 * plus a hash string that has a default.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import java.io.Serializable

data class BannerFeedData(
    val hash: String = "",
    val action: NoticeActionData, val body: BannerBodyData
) :
    Serializable
