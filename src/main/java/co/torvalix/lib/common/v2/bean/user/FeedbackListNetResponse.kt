/*
 * Network reply with an optional continuation value and optional feedback list.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.NetResponse
import java.util.ArrayList

/**
 * Both fields are nullable, so callers must handle absent data.
 */
data class FeedbackListNetResponse(
    val nextTrail: String?,
    val items: ArrayList<FeedbackData>?
) : NetResponse()
