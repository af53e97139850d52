package co.torvalix.lib.common.v2.repository.dialog

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.dialog.HomeFeedRequest
import co.torvalix.lib.common.v2.bean.dialog.IssueFeedRequest
import co.torvalix.lib.common.v2.bean.dialog.LearnFeedRequest
import co.torvalix.lib.common.v2.bean.dialog.NetListFeedDataResponse
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage
import unnamed.AppUrls
import unnamed.NetApi

class DialogFeedRepository constructor(private val mNetApi: NetApi) {

    /**
     * A null or empty type returns an empty response without a network call.
     */
    suspend fun getFeedList(type: String?, trail: String?): NetResponse {
        if (TextUtils.isEmpty(type)) {
            return NetListFeedDataResponse()
        }
        val topic = AppGlobals.activityTracker.getSession().getTopic()
        val builder = HomeFeedRequest(
            topic = topic,
            type = type,
            language = TorvalixUILanguage.getUILanguage(false)
        )
        builder.trail = trail
        builder.watched = FeedWatchedManage.instance.getWatchedData()
        // Fields left empty are excluded from the request body.
        val tags: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(trail)) {
            tags.add("trail")
        }
        // Only a null watched value is tagged, while trail is tagged when null or empty.
        if (builder.watched == null) {
            tags.add("watched")
        }
        val responseBody = AppUrls.createJsonBodyFromObject(data = builder, tags = tags)
        val response = mNetApi.getHomeFeedList(body = responseBody)
        // Watched data is cleared only after errCode 0, so after a failed request it is sent again
        // on the next call.
        if (response.errCode == 0) {
            FeedWatchedManage.instance.clearData()
        }
        return response
    }

    suspend fun getIssueFeedList(type: String?, trail: String?): NetResponse {
        val topic = AppGlobals.activityTracker.getSession().getTopic()
        val builder = IssueFeedRequest(topic = topic, type = type)
        builder.trail = trail
        val tags: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(trail)) {
            tags.add("trail")
        }
        val responseBody = AppUrls.createJsonBodyFromObject(data = builder, tags = tags)
        val response = mNetApi.getIssueFeedList(body = responseBody)
        return response
    }

    suspend fun getLearnFeedList(type: String?, trail: String?): NetResponse {
        val topic = AppGlobals.activityTracker.getSession().getTopic()
        val builder = LearnFeedRequest(topic = topic, type = type)
        builder.trail = trail
        val tags: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(trail)) {
            tags.add("trail")
        }
        val responseBody = AppUrls.createJsonBodyFromObject(data = builder, tags = tags)
        val response = mNetApi.getLearnFeedList(body = responseBody)
        return response
    }

    suspend fun sendFeedback(
        start: String?,
        remark: String?,
        feed: String?
    ) = mNetApi.sendFeedback(start, remark, feed)

}
