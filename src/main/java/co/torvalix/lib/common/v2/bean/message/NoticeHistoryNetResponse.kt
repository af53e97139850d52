/*
 * Wraps a nullable list of notice responses plus trailBefore and trailAfter strings.
 */
package co.torvalix.lib.common.v2.bean.message

import java.util.ArrayList

data class NoticeHistoryNetResponse(
    val list: ArrayList<NoticeNetResponse>? = null,
    val trailBefore: String? = null,
    val trailAfter: String? = null
)
