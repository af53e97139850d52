package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts a map of parameters to an API path (NetApiWrapper: a dialog's settings).
 */
interface DialogSettingApi {

    @POST
    suspend fun request(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any>): NetResponse
}
