/*
 * Wraps the repository's single-comment load for one hash as a suspending call and returns the raw
 * response without touching the model's list.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData

private class GetCommentRequest(
    private val model: BaseCommentViewModel,
    private val commentHash: String,
) {
    suspend operator fun invoke(): NetDataResponse<CommentNetData> {
        return model.mRepository.loadComment(commentHash)
    }
}
