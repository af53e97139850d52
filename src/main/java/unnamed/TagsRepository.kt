package unnamed

import co.torvalix.lib.common.v2.bean.AMusicTags
import co.torvalix.lib.common.v2.bean.BaseTags
import co.torvalix.lib.common.v2.bean.CategoryTags
import co.torvalix.lib.common.v2.bean.HibeeTags
import co.torvalix.lib.common.v2.bean.ImdbTags
import co.torvalix.lib.common.v2.bean.TagHash
import co.torvalix.lib.common.v2.bean.WikiTags
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse

/**
 * Tag search and creation for the tags screen (TagsViewModel). [lang] is the language the tags are
 * searched / created in ("*" for any).
 */
class TagsRepository(private val api: TagsApi) {

    /** The categories a new tag named in [lang] may be put in. */
    suspend fun createTag(lang: String): NetListDataResponse<CategoryTags> = api.fetchCategories(lang)

    suspend fun searchTags(text: String, lang: String): NetListDataResponse<HibeeTags> = api.searchTags(text, lang)

    suspend fun searchWiki(text: String, lang: String): NetListDataResponse<WikiTags> = api.searchWiki(text, lang)

    suspend fun searchAmusic(text: String, lang: String): NetListDataResponse<AMusicTags> = api.searchAmusic(text, lang)

    suspend fun searchImdb(text: String, lang: String): NetListDataResponse<ImdbTags> = api.searchImdb(text, lang)

    suspend fun fetchDefaultTags(url: String): NetListDataResponse<HibeeTags> = api.fetchDefaultTags(url)

    /** Adds [tag] (any kind) to the app's tags; the answer carries the tag's hash. */
    suspend fun addTag(tag: BaseTags): NetDataResponse<TagHash>? = api.addTag(AppUrls.createJsonBodyFromObject(tag))
}
