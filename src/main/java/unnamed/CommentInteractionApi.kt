package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Removing a comment (or a read-after, which is a comment too) and uploading the media files a
 * comment refers to by name (the file part's own file name).
 */
interface CommentInteractionApi {

    @POST("v2/comment/{commentHash}/delete")
    suspend fun deleteComment(@Path("commentHash") commentHash: String): NetResponse

    @Multipart
    @POST("v2/media/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): NetResponse
}
