package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Comment actions shared by the comment lists: remove a comment, upload the media files
 * (recorded audio, video) a comment is about to name.
 */
class CommonRepository(private val api: MediaApi) {

    suspend fun deleteComment(commentHash: String): NetResponse =
        api.deleteComment(commentHash, AppUrls.createJsonBodyFromObject(emptyMap<String, Any>()))

    /** Removes one of my comments or read-afters from my lists (both are comments). */
    suspend fun removeItem(hash: String): NetResponse = deleteComment(hash)

    /**
     * Uploads the files one after another under their own names; stops at the first failure and
     * answers it, otherwise answers the last upload's response.
     */
    suspend fun uploadMedia(fileList: List<String>): NetResponse {
        var last = NetResponse()
        for (path in fileList) {
            val file = File(path)
            // the part map's key names the part; the file name rides in it, as a file part's header carries it
            val parts = hashMapOf("file\"; filename=\"${file.name}" to file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            last = api.uploadMedia(parts)
            if (last.responseCode != 0) return last
        }
        return last
    }
}
