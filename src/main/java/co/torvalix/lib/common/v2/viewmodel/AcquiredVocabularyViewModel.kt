/*
 * Holds the chosen language, the acquired-vocabulary total and a paged word list for that
 * language. setLanguage writes langFlow, which makes pagingFlow build a new Pager whose paging
 * source uses that language, then fetches the total.
 */
package co.torvalix.lib.common.v2.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.dialog.WordAcquiredTotal
import co.torvalix.lib.common.v2.paging3.AcquiredVocabularyPagingSource
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import unnamed.AcquiredVocabularyRepository

/**
 * Description: 掌握的词汇
 */
class AcquiredVocabularyViewModel(private val mRepository: AcquiredVocabularyRepository) : BaseNetViewModel() {

    /**
     * Starts empty, so pagingFlow builds a source for the empty language until setLanguage runs.
     */
    private val langFlow = MutableStateFlow("")

    /** 总览 */
    val acquiredTotalFlow = MutableStateFlow<WordAcquiredTotal?>(null)

    /**
     * flatMapLatest drops the previous language's pager; cachedIn keeps loaded pages in
     * viewModelScope so new collectors reuse them.
     */
    val pagingFlow = langFlow.flatMapLatest {
        Pager(
            config = PagingConfig(
                pageSize = 20
            ), pagingSourceFactory = {
                AcquiredVocabularyPagingSource(
                    it, mRepository
                )
            }).flow.cachedIn(viewModelScope)
    }

    fun setLanguage(lang: String, position: Int) {
        langFlow.value = lang
        loadNeedParams()
    }

    fun loadNeedParams() {
        // Reads langFlow when the request starts; a response with null data leaves the previous
        // total in place.
        launchNetRequest({
            mRepository.getAcquiredTotal(langFlow.value)
        }, { it: NetDataResponse<WordAcquiredTotal> ->
            it.data?.also { total ->
                acquiredTotalFlow.value = total
            }
        })

    }
}
