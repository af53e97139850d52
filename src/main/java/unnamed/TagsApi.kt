/*
 * Declares the tag endpoints as Retrofit suspend calls, each answering with the server's list or
 * data wrapper; TagsRepository forwards to them one to one. Every search sends the typed text as q
 * and the language as lang, and the four search kinds hit separate paths, so the app's tags and
 * the outside suggestions come back as separate lists.
 */
package unnamed

import co.torvalix.lib.common.v2.bean.AMusicTags
import co.torvalix.lib.common.v2.bean.CategoryTags
import co.torvalix.lib.common.v2.bean.HibeeTags
import co.torvalix.lib.common.v2.bean.ImdbTags
import co.torvalix.lib.common.v2.bean.TagHash
import co.torvalix.lib.common.v2.bean.WikiTags
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Tags of a dialog: the app's own tags (search, categories for a new tag, add), and suggestions from
 * outside catalogues (wiki, music, films). [lang] "*" means any language.
 */
interface TagsApi {

    /**
     * TagsRepository.createTag calls this for the categories a new tag may be put in.
     */
    @GET("v2/tags/categories")
    suspend fun fetchCategories(@Query("lang") lang: String): NetListDataResponse<CategoryTags>

    @GET("v2/tags/search")
    suspend fun searchTags(@Query("q") text: String, @Query("lang") lang: String): NetListDataResponse<HibeeTags>

    @GET("v2/tags/search/wiki")
    suspend fun searchWiki(@Query("q") text: String, @Query("lang") lang: String): NetListDataResponse<WikiTags>

    @GET("v2/tags/search/amusic")
    suspend fun searchAmusic(@Query("q") text: String, @Query("lang") lang: String): NetListDataResponse<AMusicTags>

    @GET("v2/tags/search/imdb")
    suspend fun searchImdb(@Query("q") text: String, @Query("lang") lang: String): NetListDataResponse<ImdbTags>

    /**
     * Takes the whole address from the caller instead of a fixed path; with Retrofit a relative
     * value is resolved against the client's base URL.
     */
    @GET
    suspend fun fetchDefaultTags(@Url url: String): NetListDataResponse<HibeeTags>

    /**
     * The body is prebuilt: TagsRepository serialises the tag object to JSON with
     * AppUrls.createJsonBodyFromObject before calling.
     */
    @POST("v2/tags/add")
    suspend fun addTag(@Body body: RequestBody): NetDataResponse<TagHash>
}
