/*
 * Builds JSON request bodies for the home, issue and learn feeds and sends them through NetApi,
 * with a pass-through call for feedback. Each feed call fills a request object with the user hash
 * read from AppGlobals.userPre, stores the paging trail, and collects the names of empty fields to
 * leave out of the body. The home feed also attaches locally tracked watched data and clears it
 * after a successful reply.
 */
package co.torvalix.lib.common.v2.repository.dialog

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.bean.dialog.IssueDetailNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TopicDetailNetResponse
import co.torvalix.lib.common.v2.bean.dialog.HomeFeedRequest
import co.torvalix.lib.common.v2.bean.dialog.IssueFeedRequest
import co.torvalix.lib.common.v2.bean.dialog.LearnFeedRequest
import co.torvalix.lib.common.v2.bean.dialog.NetListFeedDataResponse
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage
import unnamed.AppUrls
import unnamed.NetApi

/**
 * Holds no state besides the NetApi it is given, so every call reads the current user hash again.
 */
class DialogFeedRepository constructor(private val mNetApi: NetApi) {

    suspend fun getFeedList(type: String?, trail: String?): NetListFeedDataResponse<FeedNetResponse> {
        // A null or empty type returns an empty response without a network call and without
        // touching the watched data.
        if (TextUtils.isEmpty(type)) {
            return NetListFeedDataResponse()
        }
        val builder = HomeFeedRequest(
            userHash = AppGlobals.userPre.getUserHash(),
            lang = type ?: "",
            uiLang = TorvalixUILanguage.getUILanguage(false)
        )
        // A null trail is stored as an empty string, and the emptiness check below then adds trail
        // to the ignore list, so a first-page request carries no trail key.
        builder.trail = trail ?: ""
        builder.watched = FeedWatchedManage.getWatchedData()
        // Fields left empty are excluded from the request body.
        val tags: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(trail)) {
            tags.add("trail")
        }
        // Watched data is left out of the body only when FeedWatchedManage returned null.
        if (builder.watched == null) {
            tags.add("watched")
        }
        val responseBody = AppUrls.createJsonBodyFromObject(data = builder, ignoreKeys = tags)
        val response = mNetApi.getHomeFeedList(responseBody)
        // Watched data is cleared only when errCode is 0, so after a failed request it is sent
        // again on the next call.
        if (response.errCode == 0) {
            FeedWatchedManage.clearData()
        }
        return response
    }

    /**
     * Unlike getFeedList, an empty type is not rejected here and is sent as an empty topicHash.
     */
    suspend fun getIssueFeedList(type: String?, trail: String?): NetDataResponse<IssueDetailNetResponse> {
        val builder = IssueFeedRequest(userHash = AppGlobals.userPre.getUserHash(), topicHash = type ?: "")
        builder.trail = trail ?: ""
        val tags: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(trail)) {
            tags.add("trail")
        }
        val responseBody = AppUrls.createJsonBodyFromObject(data = builder, ignoreKeys = tags)
        return mNetApi.getIssueFeedList(responseBody)
    }

    /**
     * type becomes the lang field, and only trail is ever left out of the body.
     */
    suspend fun getLearnFeedList(type: String?, trail: String?): NetListFeedDataResponse<DialogPackFeedData> {
        val builder = LearnFeedRequest(userHash = AppGlobals.userPre.getUserHash(), lang = type ?: "")
        builder.trail = trail ?: ""
        val tags: MutableList<String> = ArrayList()
        if (TextUtils.isEmpty(trail)) {
            tags.add("trail")
        }
        val responseBody = AppUrls.createJsonBodyFromObject(data = builder, ignoreKeys = tags)
        return mNetApi.getLearnFeedList(responseBody)
    }

    /**
     * Passes its three arguments straight to NetApi with no checks and no body building.
     */
    suspend fun sendFeedback(
        start: String?,
        remark: String?,
        feed: String?
    ): NetDataResponse<TopicDetailNetResponse> = mNetApi.sendFeedback(start, remark, feed)

}
