package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.youtube.DialogImportCut
import co.torvalix.lib.common.v2.bean.youtube.DialogImportPrepare
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The clip server of a video import (RetrofitApiProvider.createPrivateTorvalixApi, base url = the redirect it names). */
interface ClipApi {
    /** Prepares [url] for cutting: state 1 = still working, 2 = ask [DialogImportPrepare.redirect], 98/99 = ready. */
    @GET("v2/clip/prepare")
    suspend fun prepare(@Query("url") url: String): NetDataResponse<DialogImportPrepare>

    /** Cuts the prepared video: url, start, stop (ms), skipStt, lang. */
    @POST("v2/clip/cut")
    suspend fun cut(@Body body: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<DialogImportCut>
}
