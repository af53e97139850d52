/*
 * Loads referred users page by page through a repository keyed by a trail string, and handles
 * binding an invitation hash and claiming a referral reward. Each fetched page is added to an
 * in-memory list, and any non-zero reward is published through reward. A successful claim marks
 * matching entries, adds an extra entry, sets refreshPending and invalidates the current source.
 * The next source then replays the stored list as one page instead of fetching again.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import co.torvalix.lib.common.v2.bean.user.UserReferralNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import unnamed.UserAssetsRepository
import kotlinx.coroutines.Job

/**
 * 推荐赞助人
 */
class ReferralUserViewModel(private val mRepository: UserAssetsRepository) : BaseNetViewModel() {

    /**
     * Holds the latest source built by the factory so markReferralClaimed can invalidate it.
     */
    private var pagingSource: PagingSource<String, UserReferralNetResponse>? = null
    /**
     * When true, the next load serves the stored referrals once rather than calling the
     * repository.
     */
    private var refreshPending = false

    /**
     * 赞助人的页面数据源
     */
    val patronFlow = Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
        pagingSource = createPatronPageDataSource()
        pagingSource!!
    }).flow.cachedIn(viewModelScope)

    /**
     * 用户绑定邀请hash码到服务端
     * @param userHash 邀请hash
     */
    fun bindReferral(userHash: String): Job {
        // Success posts 0 to bindStatusLive, failure posts the error code.
        return launchNetRequest({ mRepository.bind(userHash) }, {
            bindStatus.value = 0
        }, { _, code ->
            bindStatus.value = code
        })
    }

    /**
     * 已加载的推荐用户列表
     */
    private val referrals = ArrayList<UserReferralNetResponse>()

    private var claiming = false

    /**
     * 领取邀请奖励
     * @param userHash 关联邀请hash
     */
    @Synchronized
    fun claimReward(userHash: String) {
        // Calls made while a claim is in flight are ignored until success or failure clears the
        // flag.
        if (claiming) return
        claiming = true
        launchNetRequest({ mRepository.claim(userHash) }, {
            markReferralClaimed(userHash)
            claiming = false
        }, { _, _ ->
            claiming = false
        })
    }

    /**
     * 标记某成员已全额领取
     */
    private fun markReferralClaimed(hash: String) {
        // Refresh is triggered only when some stored entry matched the hash.
        var changed = false
        referrals.forEach {
            if (it.hash == hash) {
                it.state = 3
                changed = true
            }
        }
        if (changed) {
            referrals.add(UserReferralNetResponse(-9, ""))
            refreshPending = true
            // Invalidation makes Pager call the factory again, and the new source's first load
            // sees refreshPending.
            pagingSource?.invalidate()
        }
    }

    /**
     * 可用的领取奖励
     */
    private val rewardLive = MutableLiveData<Int>().apply { value = 0 }
    val reward: LiveData<Int> = rewardLive


    /**
     * 绑定邀请状态
     */
    private val bindStatus = MutableLiveData<Int>()
    val bindStatusLive: LiveData<Int> = bindStatus

    /**
     * Next-page key from the last successful fetch; empty means no further page.
     */
    private var nextTrail = ""

    private fun createPatronPageDataSource() = object : PagingSource<String, UserReferralNetResponse>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, UserReferralNetResponse> {
            try {
                if (refreshPending) {
                    refreshPending = false
                    // After two fetched pages of 10 plus one claim, this returns all 21 stored
                    // entries as one page, and paging resumes from nextTrail.
                    return LoadResult.Page(referrals, null, nextTrail.takeIf { !TextUtils.isEmpty(it) })
                }

                val trail = params.key ?: ""
                val response = mRepository.fetchReferrals(trail)

                if (isSuccess(response)) {
                    val referralReward = response.data?.referralReward ?: 0
                    // A zero reward keeps the previous value instead of resetting it.
                    if (referralReward != 0) {
                        rewardLive.value = referralReward
                    }
                    nextTrail = response.data?.nextTrail ?: ""
                    val list = response.data?.list ?: ArrayList()
                    referrals.addAll(list)
                    return LoadResult.Page(list, null, nextTrail.takeIf { !TextUtils.isEmpty(it) })
                }
                // A non-success response ends paging with an empty page rather than an error.
                return LoadResult.Page(ArrayList(), null, null)
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<String, UserReferralNetResponse>): String? {
            // Refreshes always start from a null key, which maps to an empty trail.
            return null
        }
    }
}
