package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.message.CrewHistory
import co.torvalix.lib.common.v2.bean.message.CrewList
import co.torvalix.lib.common.v2.bean.message.GHearts
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A captain's crew (the members of the captain's crew space): applying to it, cancelling the
 * application, quitting, the captain accepting, refusing or exiling, the crew list and the history.
 * The bodies are the maps CrewApiClient builds.
 */
interface CrewApi {

    /** The captain answers an application: {lang, crew, accept} (accept 1 takes the user in, 0 refuses). */
    @POST("v2/crew/accept")
    suspend fun acceptCrew(@Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** Applies to the captain's crew: {gHearts}; answers the hearts the user has left. */
    @POST("v2/captain/{hash}/crew/apply")
    suspend fun fetchHearts(@Path("hash") captainHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetDataResponse<GHearts>

    /** Cancels the user's application to the captain's crew; answers the hearts the user has. */
    @POST("v2/captain/{hash}/crew/cancel")
    suspend fun fetchDefault(@Path("hash") captainHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetDataResponse<GHearts>

    /** The captain exiles a crew member: {lang, crew}. */
    @POST("v2/crew/exile")
    suspend fun fetchCrewInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): NetResponse

    /** The user quits the captain's crew: {lang}; answers the hearts the user has. */
    @POST("v2/captain/{hash}/crew/quit")
    suspend fun fetchByLang(@Path("hash") captainHash: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): NetDataResponse<GHearts>

    /** The signed-in captain's crew history of one language, a page from [trail]. */
    @GET("v2/crew/history")
    suspend fun fetchWithArgs(@Query("lang") lang: String, @Query("trail") trail: String): NetDataResponse<CrewHistory>

    /** The captain's crew of one language, a page from [trail]. */
    @GET("v2/captain/{hash}/crews")
    suspend fun fetchOrEmpty(@Path("hash") captainHash: String, @Query("lang") lang: String, @Query("trail") trail: String): NetDataResponse<CrewList>
}
