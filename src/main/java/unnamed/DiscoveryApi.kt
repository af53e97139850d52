/*
 * Retrofit GET endpoints for three lists: calls, contributors and patrons. Each list is read a
 * page at a time by lang and trail, has its own language list, and the contributor and patron
 * lists also have an info call for one language. The paths are relative, so they resolve against
 * the base URL of the Retrofit client that builds this interface.
 */
package unnamed

import co.torvalix.lib.common.v2.bean.base.DiscoverCallList
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeInfo
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeList
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.bean.base.Langs
import co.torvalix.lib.common.v2.bean.base.Parton
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The discover tab: captains on call, contributors and patrons of a language, each with its language list. */
interface DiscoveryApi {
    /**
     * Retrofit leaves a null trail out of the query, so the request carries only lang.
     */
    @GET("v2/discover/calls")
    suspend fun getCallList(@Query("lang") lang: String, @Query("trail") trail: String?): NetListDataResponse<DiscoverCallList>

    @GET("v2/discover/contributors")
    suspend fun getContributeList(@Query("lang") lang: String, @Query("trail") trail: String?): NetListDataResponse<DiscoverContributeList>

    @GET("v2/discover/patrons")
    suspend fun getPatronList(@Query("lang") lang: String, @Query("trail") trail: String?): NetListDataResponse<DiscoverPatronList>

    /**
     * Takes no parameters. The same shape repeats for contributors and patrons, each on its own
     * path.
     */
    @GET("v2/discover/calls/langs")
    suspend fun getCallLangs(): NetDataResponse<Langs>

    @GET("v2/discover/contributors/langs")
    suspend fun getContributeLangs(): NetDataResponse<Langs>

    @GET("v2/discover/patrons/langs")
    suspend fun getPatronLangs(): NetDataResponse<Langs>

    /** The current contribution term of [lang] and its patron pot. */
    @GET("v2/discover/contributors/info")
    suspend fun getContributeInfo(@Query("lang") lang: String): NetDataResponse<DiscoverContributeInfo>

    /**
     * Same shape as getContributeInfo but for patrons, returning a Parton wrapped in
     * NetDataResponse.
     */
    @GET("v2/discover/patrons/info")
    suspend fun getPatronInfo(@Query("lang") lang: String): NetDataResponse<Parton>
}
