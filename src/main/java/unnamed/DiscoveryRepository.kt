/*
 * Passes each call straight to DiscoveryApi with the same arguments, adding no caching, mapping or
 * error handling. Every method is a suspend function, so callers run it in a coroutine, and any
 * exception from the API call reaches them unchanged.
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

/** The discover tab's data (DiscoveryFragmentViewModel); a null [trail] asks for the first page. */
class DiscoveryRepository(private val api: DiscoveryApi) {

    /**
     * trail is forwarded as given, so the caller keeps the paging position between calls.
     */
    suspend fun getCallList(lang: String, trail: String?): NetListDataResponse<DiscoverCallList> = api.getCallList(lang, trail)

    suspend fun getContributeList(lang: String, trail: String?): NetListDataResponse<DiscoverContributeList> =
        api.getContributeList(lang, trail)

    suspend fun getPatronList(lang: String, trail: String?): NetListDataResponse<DiscoverPatronList> = api.getPatronList(lang, trail)

    /**
     * The language lists take no arguments and return NetDataResponse rather than a paged
     * NetListDataResponse.
     */
    suspend fun getCallLangs(): NetDataResponse<Langs> = api.getCallLangs()

    suspend fun getContributeLangs(): NetDataResponse<Langs> = api.getContributeLangs()

    suspend fun getPatronLangs(): NetDataResponse<Langs> = api.getPatronLangs()

    /**
     * Info calls take a language but no trail, since each returns one object rather than a page.
     */
    suspend fun getContributeInfo(lang: String): NetDataResponse<DiscoverContributeInfo> = api.getContributeInfo(lang)

    suspend fun getPatronInfo(lang: String): NetDataResponse<Parton> = api.getPatronInfo(lang)
}
