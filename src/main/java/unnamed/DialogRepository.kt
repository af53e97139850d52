package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse

/**
 * A dialog's own actions: delete it, like it or take the like back.
 */
class DialogRepository(private val api: DialogApi) {

    suspend fun deleteDialog(dialogHash: String): NetResponse = api.deleteDialog(dialogHash)

    /** [like] true likes the dialog, false takes the like back. */
    suspend fun likeDialog(dialogHash: String, like: Boolean): NetResponse =
        api.likeDialog(dialogHash, if (like) 1 else 0)
}
