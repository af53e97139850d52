package unnamed

import co.torvalix.china.BuildConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.user.FeedbackListNetResponse
import co.torvalix.lib.common.v2.bean.user.FeedbackRequest

/**
 * The signed-in user's feedback (FeedbackViewModel): sending one and paging through the sent ones
 * with the server's replies.
 */
class FeedbackRepository(private val mNetApi: UserCenterApi) {

    /** type goes out as the request's position. */
    suspend fun submitFeedback(type: Int, text: String) =
        mNetApi.submitFeedback(FeedbackRequest(AppGlobals.userPre.userHash, text, type).apply {
            appVersion = BuildConfig.VERSION_NAME
        })

    /**
     * The page arrives inside the envelope's data; it is handed on with the envelope's status,
     * and an empty page when the server sent none.
     */
    suspend fun loadFeedbackList(trail: String): FeedbackListNetResponse {
        val response = mNetApi.getFeedbacks(trail)
        return (response.data ?: FeedbackListNetResponse(null, null)).apply { localCopyStatus(response) }
    }
}
