package unnamed

/**
 * Search (SearchViewModel, SearchListViewModel; AppComponent searchRepository()): suggestions for the typed text,
 * the first page of every kind (users, dialogs by language, topics), and further pages of one kind from a trail.
 */
class SearchRepository(private val mDialogApi: DialogApi) {

    suspend fun fetchSuggest(text: String) = mDialogApi.searchSuggest(text)

    suspend fun fetchSearch(text: String?, trail: String) = mDialogApi.search(text ?: "", trail)

    suspend fun searchUser(text: String, trail: String) = mDialogApi.searchUsers(text, trail)

    suspend fun searchTopic(text: String, trail: String) = mDialogApi.searchTopics(text, trail)

    suspend fun searchDialog(text: String, lang: String, trail: String) = mDialogApi.searchDialogs(text, lang, trail)
}
