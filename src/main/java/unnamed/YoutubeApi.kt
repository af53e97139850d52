package unnamed

import co.torvalix.lib.common.v2.bean.youtube.YoutubeUrlResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The app server's look-up of a video link for the import page. */
interface YoutubeApi {

    @GET("v2/import/url")
    suspend fun grab(@Query("url") url: String): YoutubeUrlResponse
}
