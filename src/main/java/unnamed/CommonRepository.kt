package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Comment actions shared by the comment lists: remove a comment, upload the media files
 * (recorded audio, video) a comment is about to name.
 */
class CommonRepository(private val api: CommentInteractionApi) {

    suspend fun deleteComment(commentHash: String): NetResponse = api.deleteComment(commentHash)

    /** Removes one of my comments or read-afters from my lists (both are comments). */
    suspend fun removeItem(hash: String): NetResponse = api.deleteComment(hash)

    /**
     * Uploads the files one after another under their own names; stops at the first failure and
     * answers it, otherwise answers the last upload's response.
     */
    suspend fun uploadMedia(fileList: List<String>): NetResponse {
        var last = NetResponse()
        for (path in fileList) {
            val file = File(path)
            val part = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
            last = api.uploadFile(part)
            if (last.responseCode != 0) return last
        }
        return last
    }
}
