package unnamed

import co.torvalix.lib.common.v2.bean.common.FilterBean
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The beauty styles (presets of filter + beauty values) offered to a user of a native language
 * (BeautyRepository, BeautyViewModel): {ver, presets}.
 */
interface BeautyApi {

    @GET("v2/beauty/presets")
    suspend fun fetchFilters(@Query("lang") lang: String): NetDataResponse<FilterBean>
}
