/*
 * Supplies a paged reward ranking list and a reward dialog for one user, and lets the screen
 * reload the list on demand. Each paging source gets this view model, and requestRewardRank reads
 * mUser, so onUserLoaded must run before any page load or dialog. refresh invalidates the latest
 * source so the Pager builds a new one.
 */
package co.torvalix.lib.common.v2.viewmodel.rank

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.paging3.RewardRankPagingSource
import co.torvalix.lib.common.v2.ui.activity.rank.RewardRankActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.RewardRankRepository

/**
 * 打赏排行 viewModel
 */
class RewardRankViewModel(private val mRepository: RewardRankRepository) : BaseNetViewModel() {

    /* 用户信息 */
    lateinit var mUser: UserInfoNetResponse

    /**
     * Built on first access. Every time the Pager runs this factory, the new source is stored in
     * rewardRankPagingSource, so refresh always reaches the current one. cachedIn keeps loaded
     * pages for as long as viewModelScope lives.
     */
    val pagingFlow: Flow<PagingData<DiscoverPatronList>> by lazy {
        Pager(PagingConfig(pageSize = 20)) {
            RewardRankPagingSource(this@RewardRankViewModel).also { rewardRankPagingSource = it }
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * Set only from the Pager factory, so it stays uninitialized until pagingFlow is first
     * collected.
     */
    lateinit var rewardRankPagingSource: RewardRankPagingSource


    /**
     * Only refresh writes this: it sets the value to true and then back to false within the same
     * call.
     */
    private val refreshing = MutableStateFlow<Boolean>(false)

    val refreshingState = refreshing.asStateFlow()


    /**
     * Reading the lateinit mUser throws UninitializedPropertyAccessException if onUserLoaded has
     * not run yet.
     */
    suspend fun  requestRewardRank(rankType: String) = mRepository.getRewardRank(mUser.hash, rankType)


    fun onUserLoaded(it: UserInfoNetResponse) {
        mUser = it
    }

    /**
     * 显示打赏弹窗
     */
    fun showPresentDialog(rewardRankActivity: RewardRankActivity) {
        // Passes the lateinit mUser, so this call also depends on onUserLoaded having run.
        val data = LocalPresentActionData(1, mUser)
        BottomDialogUtils.showReward(rewardRankActivity, data)
    }


    /**
     * 手动刷新
     */
    fun refresh() {
        refreshing.value = true
        // The guard makes a refresh that comes before the first collection a no-op instead of an
        // exception.
        if (this::rewardRankPagingSource.isInitialized) {
            rewardRankPagingSource.invalidate()
        }
        refreshing.value = false
    }
}
