/*
 * Backs a tag picker screen: it searches tags by text, can widen a search with three more sources,
 * keeps a list of up to five selected tags and creates new tags under a chosen category. Search
 * and create requests go through TagsRepository and also pass searchKeyword, which stays "*" until
 * setSearchKeyword is called. Results reach the UI through LiveData and Compose state. The public
 * cleared flag and the cancelling of searchJob keep late responses from older search text out of
 * the tag list. To create a tag, call onCreateTagClick to load categories, then selectCategory or
 * setSelectedCategory, then onCreateTagAndCategory.
 */
package co.torvalix.lib.common.v2.viewmodel.youtube

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.BaseTags
import co.torvalix.lib.common.v2.bean.CategoryTags
import co.torvalix.lib.common.v2.bean.CategoryTagsForCreateTags
import co.torvalix.lib.common.v2.bean.SelectTags
import co.torvalix.lib.common.v2.bean.TagHash
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import unnamed.AppDispatchers
import unnamed.ChunkedLogger
import unnamed.TagsRepository

class TagsViewModel(
    private val mRepository: TagsRepository
) :BaseNetViewModel() {
    private val logTag = "TagsViewModel"

    // region Properties
    private val _flagLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val flagLoading: LiveData<Boolean> get() = _flagLoading
    private var searchKeyword: String = DEFAULT_SEARCH_KEYWORD
    private val _searchField = mutableStateOf(TextFieldValue())
    val searchField: MutableState<TextFieldValue> get() = _searchField
    private val _searchLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val searchLoading: LiveData<Boolean> get() = _searchLoading
    /**
     * Holds the running text search, so that each new keystroke cancels the request started for
     * the previous text.
     */
    private var searchJob: Job? = null
    private val _selectedTags = MutableLiveData<ArrayList<SelectTags>>()
    val selectedTags: LiveData<ArrayList<SelectTags>> get() = _selectedTags
    private val _tags = MutableLiveData<ArrayList<BaseTags>>()
    val tags: LiveData<ArrayList<BaseTags>> get() = _tags
    private val _seeAllLoading = MutableLiveData<Boolean>(false)
    val seeAllLoading: LiveData<Boolean> get() = _seeAllLoading
    private val _createTagDone = MutableLiveData<Boolean>(false)
    val createTagDone: LiveData<Boolean> get() = _createTagDone
    private val _categoryList = MutableLiveData<ArrayList<CategoryTags>>()
    val categoryList: LiveData<ArrayList<CategoryTags>> get() = _categoryList
    private val _searchText = mutableStateOf("")
    val searchText: MutableState<String> get() = _searchText
    private val _selectedCategory = mutableStateOf<CategoryTags?>(null)
    val selectedCategory: MutableState<CategoryTags?> get() = _selectedCategory
    private val _createTagInProgress = MutableLiveData<Boolean>(false)
    val createTagInProgress: LiveData<Boolean> get() = _createTagInProgress
    private val _dialogVisible = MutableLiveData(false)
    val dialogVisible: LiveData<Boolean> get() = _dialogVisible
    // endregion

    // region Functions
    fun onCreateTagAndCategory(activity: BaseRootActivity) {
        // Nothing happens when no category is selected. The placeholder category from
        // onCreateTagClick has ctg -1 and is rejected, so a real category must be chosen first.
        _selectedCategory.value?.let { category ->
            if (category.ctg == -1) return
            // The new tag takes the category's label and ctg, with searchKeyword in the second
            // position. The callback clears both creation flags once addTag has returned.
            addTags(CategoryTagsForCreateTags(category.label, searchKeyword, category.ctg), activity) {
                setCreateTagInProgress(false)
                setCreateTagDone(false)
            }
        }
    }

    fun onCreateTagClick(activity: BaseRootActivity) {
        setCreateTagInProgress(true)
        // The copy is emptied right away, so the list always restarts with the placeholder alone.
        // Example: [A, B] becomes [placeholder], and after a response with X and Y it becomes
        // [placeholder, X, Y].
        val currentCategoryList = ArrayList(_categoryList.value ?: emptyList())
        val placeholderCategory = CategoryTags(
            -1,
            activity.resources.getString(R.string.pop_create_tag_select_placeholder),
            0
        )
        _selectedCategory.value = placeholderCategory
        currentCategoryList.clear()
        currentCategoryList.add(placeholderCategory)
        _categoryList.value = currentCategoryList

        activity.showFlagLoading()

        // On success, createTagInProgress stays true and the fetched categories are appended after
        // the placeholder. On error, only the loading overlay and the progress flag are reset.
        launchNetRequest(
            requestBlock = { mRepository.createTag(searchKeyword) },
            successBlock = {
                activity.dismissFlagLoading()
                it.data?.list?.let { list -> currentCategoryList.addAll(list) }
                _categoryList.postValue(currentCategoryList)
            },
            errBlock = { _, _ ->
                activity.dismissFlagLoading()
                setCreateTagInProgress(false)
            }
        )
    }

    /**
     * Clears the search field and closes the dialog once a category has been picked.
     */
    fun selectCategory(data: CategoryTags) {
        _searchField.value = TextFieldValue()
        _selectedCategory.value = data
        setDialogVisible(false)
    }

    fun onSearchTextChange(text: String) {
        // Cancelling the previous job and resetting cleared means only the latest non-empty text's
        // response can write _tags.
        searchJob?.cancel()
        _searchText.value = text
        if (text.isEmpty()) {
            clearSearchResults()
            return
        }
        cleared = false
        _searchLoading.value = true
        searchJob =
            launchNetRequest(requestBlock = { mRepository.searchTags(text, searchKeyword) }, successBlock = {
                if (cleared) return@launchNetRequest
                val newList = it.data?.list

                if (newList.isNullOrEmpty()) {
                    // An empty or missing list from the server leaves a fresh empty list rather
                    // than the old results.
                    _tags.value = ArrayList()
                } else {
                    // The old list instance is emptied in place before a new list replaces it.
                    _tags.value?.clear()
                    _tags.value = ArrayList(newList)
                }
                _searchLoading.value = false
                _seeAllLoading.value = true
            }, errBlock = { _, _ ->
                if (text.isNotEmpty()) _seeAllLoading.value = true
                _searchLoading.value = false
            })
    }

    // region Private functions
    data class TagSource<T>(val name: String, val request: suspend () -> T)

    /**
     * Anything that is not a NetListDataResponse, including the null that seeAllTags uses for a
     * failed source, gives an empty list, so that source adds no tags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> toTagList(data: T?): ArrayList<BaseTags> {
        val temp = ArrayList<BaseTags>()
        if (data is NetListDataResponse<*>) {
            data.data?.list.let {
                // The elements are cast to BaseTags without checking.
                if (!it.isNullOrEmpty()) temp.addAll(it as Collection<BaseTags>)
            }
        }
        return temp
    }

    // endregion

    fun removeTag(baseTags: BaseTags) {
        // With no selection there is nothing to remove.
        val mSelectedTags = _selectedTags.value ?: return
        val removeObj = mSelectedTags.find {
            it.baseTags == baseTags
        }

        // A new list is posted instead of the old one being changed, so observers receive a new
        // instance.
        removeObj?.let {
            val temp = ArrayList(mSelectedTags).apply {
                remove(it)
            }
            _selectedTags.value = temp
        }
    }

    /**
     * Appends results from the wiki, amusic and imdb sources to the tags the normal search already
     * found.
     */
    fun seeAllTags() {
        if (_searchText.value.isEmpty()) {
            clearSearchResults()
            return
        }
        _searchLoading.value = true
        _seeAllLoading.value = false
        // This snapshot is compared after all requests finish. The requests themselves read
        // _searchText again when they run.
        val query = _searchText.value
        viewModelScope.launch(AppDispatchers.defaultDispatcher) {
            // supervisorScope keeps one failing child from cancelling the other requests or this
            // scope.
            supervisorScope {
                val sources =listOf(
                    TagSource("wiki") { mRepository.searchWiki(_searchText.value, searchKeyword) },
                    TagSource("amusic") { mRepository.searchAmusic(_searchText.value, searchKeyword) },
                    TagSource("imdb") { mRepository.searchImdb(_searchText.value, searchKeyword) },
                )

                val tempTags = ArrayList(_tags.value ?: emptyList())

                // Each request is awaited right after it starts, so the sources run one after
                // another in list order, not in parallel.
                for (source in sources) {
                    val deferred = async { source.request() }
                    // 捕获异常，避免因单次请求失败导致整个协程崩溃
                    val response = try {
                        deferred.await()
                    } catch (e: Exception) {
                        ChunkedLogger.errorDefaultTag("An error occurred while fetching ${source.name} data: ${e.message}")
                        null
                    }
                    tempTags.addAll(toTagList(response))
                }
                // Results for a search text that has since been cleared or changed are dropped.
                if (cleared || _searchText.value != query) return@supervisorScope
                // postValue is needed because this runs on the default dispatcher. createTagDone
                // becomes true only after all three sources have finished.
                _tags.postValue(tempTags)
                _searchLoading.postValue(false)
                _seeAllLoading.postValue(false)
                setCreateTagDone(true)
            }
        }
    }

    /**
     * Fetched tags are appended to the current selection, each paired with its own hash.
     */
    fun setDefaultTag(url: String) {
        launchNetRequest(requestBlock = { mRepository.fetchDefaultTags(url) }, successBlock = {
            it.data?.list?.let {
                val temp = ArrayList(_selectedTags.value ?: emptyList())
                for (item in it) {
                    temp.add(SelectTags(item, item.hash))
                }
                _selectedTags.value = temp
            }
        })
    }

    // endregion
    var cleared = false
    fun setSearchKeyword(it: String) {
        searchKeyword = it
    }

    fun setSelectedCategory(data: CategoryTags) {
        _selectedCategory.value = data
    }

    /**
     * Replaces the whole selection, building each tag in the user's native language from the given
     * item's label, ctg and hash.
     */
    fun initSelectedTags(list: List<TagListItemBean>) {
        _selectedTags.value = ArrayList(list.map {
            SelectTags(
                CategoryTagsForCreateTags(
                    label = it.label,
                    lang = AppGlobals.userPre.nativeLang,
                    ctg = it.ctg
                ), tagHash = it.hash
            )
        })
    }

    fun addTags(
        addTag: BaseTags,
        activity: BaseRootActivity,
        onSuccess: () -> Unit = {}
    ) {
        // The selection is capped at five. Example: with five tags selected, a sixth call returns
        // before anything else happens.
        if ((_selectedTags.value?.size ?: 0) >= 5) return
        val existingTag = _selectedTags.value?.find { it.baseTags == addTag }
        if (existingTag != null) return
        val currentTags = _selectedTags.value ?: ArrayList()
        if (currentTags.find { it.baseTags == addTag } != null) return
        val updatedTagList = ArrayList(currentTags).apply {
            // The tag appears at once with an empty hash, so the UI shows it before the server
            // answers.
            add(SelectTags(addTag, ""))
        }
        _selectedTags.value = updatedTagList
        activity.showLoading()
        viewModelScope.launch(AppDispatchers.defaultDispatcher) {
            // The hash is written into the SelectTags object held in updatedTagList. If the
            // response or its hash is null, the hash stays empty.
            val response = mRepository.addTag(addTag)
            response?.data?.tagHash?.let { hash ->
                updatedTagList.find { it.baseTags == addTag }?.tagHash = hash
            }

            // Runs on the default dispatcher, and also when no hash came back.
            onSuccess()
            activity.dismissLoading()
            // A new list is posted so observers see the filled-in hash.
            _selectedTags.postValue(ArrayList(_selectedTags.value ?: updatedTagList))
        }
    }


    /**
     * Setting cleared makes search responses that are still in flight drop their results.
     */
    private fun clearSearchResults() {
        cleared = true
        _tags.value = ArrayList()
        _searchLoading.value = false
        _seeAllLoading.value = false
        setCreateTagDone(false)
    }

    fun showDialog() {
        setDialogVisible(true)
    }



    fun setFlagLoading(value: Boolean) {
        _flagLoading.value = value
    }

    /**
     * These setters use postValue, so they can be called from background threads. The value
     * reaches observers later, on the main thread.
     */
    fun setCreateTagInProgress(value: Boolean) {
        _createTagInProgress.postValue(value)
    }

    fun setCreateTagDone(value: Boolean) {
        _createTagDone.postValue(value)
    }

    fun setDialogVisible(value: Boolean) {
        _dialogVisible.postValue(value)
    }

    companion object {
        private const val DEFAULT_SEARCH_KEYWORD = "*"
    }
}
