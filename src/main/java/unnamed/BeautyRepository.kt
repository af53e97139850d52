package unnamed

/**
 * The beauty styles of the beauty panel (BeautyViewModel).
 */
class BeautyRepository(private val mApi: BeautyApi) {

    suspend fun fetchFilters(lang: String) = mApi.fetchFilters(lang)
}
