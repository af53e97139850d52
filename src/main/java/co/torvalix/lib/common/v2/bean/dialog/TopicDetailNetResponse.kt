/*
 * Combines topic info with a nullable list of dialog entries and an optional nextTrail.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

data class TopicDetailNetResponse(
    val topic: TopicDetailInfoNetResponse,
    val list: ArrayList<TopicDialogInfoNetResponse>?,
    val nextTrail: String? = ""
)
