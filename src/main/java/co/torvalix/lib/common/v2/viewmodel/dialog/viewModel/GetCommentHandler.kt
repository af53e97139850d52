/*
 * Takes a single-comment response, sets its user as localCreate, caches that user in userInfoMap
 * when it has a hash, then appends the comment to the end of the model's list and re-emits it.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData

private class GetCommentHandler(
    private val model: BaseCommentViewModel,
) {
    operator fun invoke(it: NetDataResponse<CommentNetData>) {
        val curList = model.commentListData.value ?: ArrayList()
        it.data!!.localCreate = it.data!!.user

        val userHash = it.data!!.user?.hash ?: ""
        if (userHash.isNotEmpty()) {
            model.userInfoMap[userHash] = it.data!!.user
        }

        curList.add(it.data!!)
        model.commentListData.value = curList
    }
}
