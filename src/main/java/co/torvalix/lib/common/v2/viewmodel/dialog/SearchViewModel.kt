/*
 * Holds the state of a search dialog as LiveData: whether the box is open, whether the input is
 * empty, a loading flag, suggestions, results and a history list persisted to AppGlobals.userPre.
 * performSearch normalizes the text, starts a result request and resets suggestions and loading.
 * It then records a new term at the head of the history. Suggestions and results arrive
 * asynchronously through launchNetRequest callbacks, each replacing its LiveData value or falling
 * back to an empty list when the response carries no data.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.SearchResponseNetResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchSuggestNetData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Job
import unnamed.SearchRepository

class SearchViewModel(private val mRepository: SearchRepository) : BaseNetViewModel() {
    // 搜索框初始显示
    private val searchActive = MutableLiveData<Boolean>().apply { value = false }
    fun getSearchActive(): LiveData<Boolean> {
        return searchActive
    }

    /**
     * Seeded once from the persisted preference when the view model is created, and written back
     * to it on every change.
     */
    private val searchHistory = MutableLiveData<ArrayList<String>>().apply { value = AppGlobals.userPre.searchHistoryList }
    fun getSearchHistory(): LiveData<ArrayList<String>> {
        return searchHistory
    }

    // 搜索框是否为空
    private val emptyInput = MutableLiveData<Boolean>().apply { value = true }
    fun getEmptyInput(): LiveData<Boolean> {
        return emptyInput
    }

    private val loading = MutableLiveData<Boolean>().apply { value = false }
    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    // 搜索建议
    private val suggestions = MutableLiveData<ArrayList<SearchSuggestNetData>>()
    fun getSuggestions(): LiveData<ArrayList<SearchSuggestNetData>> {
        return suggestions
    }

    // 搜索结果
    private val searchResponse = MutableLiveData<ArrayList<SearchResponseNetResponse>>()
    fun getSearchResponse(): LiveData<ArrayList<SearchResponseNetResponse>> {
        return searchResponse
    }

    // 执行搜索
    fun performSearch(text: String) {
        // Newlines become spaces before trimming, so " a\nb " is searched and stored as "a b".
        val searchText = text.replace("\n", " ").trim()

        // The request starts before the empty check, so an empty term also triggers a fetch.
        refreshSearchResponse(searchText)

        emptyInput.value = TextUtils.isEmpty(searchText)

        suggestions.value = ArrayList()

        loading.value = false


        // The list read here is the same instance the LiveData holds, so add mutates it before the
        // value is reassigned.
        val list = searchHistory.value ?: ArrayList()

        if (TextUtils.isEmpty(searchText)) {
            return
        }

        val index = list.indexOf(searchText)
        if (index != -1) {
            return
        }

        // Once 30 entries are stored, new terms are not added.
        if (list.size >= 30) {
            return
        }
        list.add(0, searchText)
        searchHistory.value = list
        AppGlobals.userPre.searchHistoryList = list
    }

    // 设置搜索框初始显示
    fun setSearchActive(active: Boolean) {
        searchActive.value = active
        loading.value = false
    }

    // 输入为空时关闭搜索框，否则清空搜索
    fun toggleSearch() {
        if (emptyInput.value == true) {
            setSearchActive(false)
        } else {
            // performSearch sets loading to false, so loading must be set to true only after it
            // returns.
            performSearch("")
            loading.value = true
        }
    }

    // 获取搜索建议
    fun loadSearchSuggest(text: String): Job {
        return launchNetRequest(
            { mRepository.fetchSuggest(text) },
            { suggestions.setValue(it.data?.list ?: ArrayList()) }
        )
    }

    // 获取搜索结果
    fun refreshSearchResponse(searchText: String?): Job {
        return launchNetRequest(
            { mRepository.fetchSearch(searchText, "") },
            { searchResponse.setValue(it.data?.list ?: ArrayList()) }
        )
    }

    // 清理历史
    fun clearSearchHistory() {
        val list = ArrayList<String>()
        searchHistory.value = list
        AppGlobals.userPre.searchHistoryList = list
    }
}
