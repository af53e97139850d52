package unnamed

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogReviewListNetData
import co.torvalix.lib.common.v2.bean.dialog.DialogReviewListRequest
import co.torvalix.lib.common.v2.bean.dialog.ReviewChangeData
import co.torvalix.lib.common.v2.bean.dialog.ReviewRejectRequest
import co.torvalix.lib.common.v2.bean.dialog.ReviewResultRequest

/**
 * Caption reviews: the edits waiting or being reviewed, a reviewer's verdict, and sending edited
 * captions of a dialog for review.
 */
class DialogReviewRepository(private val api: DialogApi) {

    /** [mode] 0: waiting for review, 1: being reviewed. */
    suspend fun fetchReviewDialogList(mode: Int): DialogReviewListNetData =
        api.fetchReviewDialogList(
            AppUrls.createJsonBodyFromObject(DialogReviewListRequest(AppGlobals.userPre.userHash, mode))
        )

    /** Sends [data] (the edited captions) of dialog [dialogHash] for review. */
    suspend fun submitReview(dialogHash: String, data: ReviewChangeData): NetResponse =
        api.submitCaptions(dialogHash, AppUrls.createJsonBodyFromObject(data))

    /** A reviewer's verdict [code] on [dialogHash], with the reviewer's own caption changes if any. */
    suspend fun submitReview(dialogHash: String, code: Int, data: ReviewChangeData?): NetResponse =
        api.submitReview(AppUrls.createJsonBodyFromObject(ReviewResultRequest(dialogHash, code, data)))

    suspend fun rejectReview(dialogHash: String, code: Int): NetResponse =
        api.rejectReview(AppUrls.createJsonBodyFromObject(ReviewRejectRequest(dialogHash, code)))

    /** Takes ([lock] true) or gives back the review of [dialogHash]. */
    suspend fun setReviewLock(dialogHash: String, lock: Boolean): NetResponse =
        api.setReviewLock(dialogHash, if (lock) 1 else 0)
}
