package unnamed

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Media file downloads from the media (CDN) server: path is the file's path under the server's
 * base url, e.g. "/media/<hash>.m4a".
 */
interface NetFileApi {
    @Streaming
    @GET
    suspend fun download(@Url path: String): ResponseBody
}
