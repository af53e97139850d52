package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse

/**
 * Blocks a user, a dialog or a comment for the signed-in user (BlockViewModel, ShareDialogViewModel).
 * The target goes in the path; no caller names any body field, so the body is an empty map.
 */
class BlockRepository(private val mNetApi: CommentBlockApi) {

    suspend fun userBlock(userHash: String): NetResponse = mNetApi.blockUser(userHash, HashMap())

    suspend fun dialogBlock(dialogHash: String): NetResponse = mNetApi.blockDialog(dialogHash, HashMap())

    suspend fun commentBlock(commentHash: String): NetResponse = mNetApi.blockComment(commentHash, HashMap())
}
