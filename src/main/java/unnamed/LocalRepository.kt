package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse

/**
 * A feed row's own actions (FeedViewModel; AppComponent's feedRepository()): delete a dialog or a
 * read-after, pin one to the top of its author's page or take it down, and change a dialog's
 * privacy.
 */
class LocalRepository(private val mNetApi: NetApi, private val mDialogApi: DialogApi) {

    suspend fun delete(isDialog: Boolean, hash: String, userHash: String): NetResponse =
        if (isDialog) mDialogApi.deleteDialog(hash) else mNetApi.deleteComment(hash, userHash)

    /** [pin] is the new state: true puts the row on top. */
    suspend fun pinToTop(isDialog: Boolean, pin: Boolean, hash: String): NetResponse =
        mNetApi.pinToTop(if (isDialog) "dialog" else "comment", hash, if (pin) 1 else 0)

    suspend fun setPrivacy(dialogHash: String, data: Map<String, Any>): NetResponse =
        mNetApi.updateDialogSetting(dialogHash, AppUrls.createJsonBodyFromObject(data))
}
