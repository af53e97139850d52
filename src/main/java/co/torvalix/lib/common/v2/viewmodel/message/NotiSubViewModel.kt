/*
 * Pages through the notices of one group and exposes actions on them. bindParentData must run
 * before the pager is collected, because each load reads the group from parentData. The paging
 * cursor is kept in the nextTrail field instead of the load key, and refresh resets it before
 * invalidating the current source. Tips from responses go into Compose state.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.text.TextUtils

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItemsItem
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItemsTips
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.NoticeRepository
import unnamed.UserRepository
import unnamed.VoidAction

class NotiSubViewModel(
    private val mNoticeRepository: NoticeRepository,
    private val mCommonUser: UserRepository // 共用 repository
) : BaseNetViewModel() {
    /**
     * If this is read before bindParentData, the exception is caught in load and becomes
     * LoadResult.Error.
     */
    lateinit var parentData: NotiGroupsItem
    /**
     * Holds the most recent source built by the pager factory, so refresh can invalidate it.
     */
    lateinit var mAppNotiSubDataSource: PagingSource<String, NotiGroupsItemsItem>

    fun bindParentData(data: NotiGroupsItem) {
        parentData = data
    }

    // 获取消息
    private var nextTrail: String? = ""
    /**
     * Compose state, so readers of tips recompose when a response carries a tip.
     */
    private val tipsState = mutableStateOf<NotiGroupsItemsTips?>(null)
    var tips: NotiGroupsItemsTips?
        get() = tipsState.value
        set(value) {
            tipsState.value = value
        }

    /**
     * Pages of 10 are requested; cachedIn keeps loaded pages for viewModelScope's lifetime, shared
     * by all collectors.
     */
    val _notiSubListPager = Pager(
        config = PagingConfig(pageSize = 10),
        initialKey = null,
        pagingSourceFactory = {
            createAppNoticePageDataSource().also {
                mAppNotiSubDataSource = it
            }
        }
    ).flow.cachedIn(viewModelScope)

    private fun createAppNoticePageDataSource() =
        object : PagingSource<String, NotiGroupsItemsItem>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, NotiGroupsItemsItem> {
                return try {
                    // The cursor comes from nextTrail, not params.key: "" on the very first load,
                    // null after refresh.
                    val response = mNoticeRepository.getAppNoticeList(parentData.group, nextTrail)
                    if (isSuccess(response)) {
                        val list = response.data?.list
                        response.data?.tip?.let { tips = it }
                        // A null or empty trail becomes null, which, as nextKey, ends paging; for
                        // example "" gives null.
                        nextTrail =
                            if (TextUtils.isEmpty(response.data?.nextTrail)) null else response.data?.nextTrail
                        LoadResult.Page(
                            data = list ?: arrayListOf(),
                            prevKey = null,
                            nextKey = nextTrail
                        )
                    } else {
                        // A failed response yields an empty final page, not an error, so paging
                        // stops without a retry.
                        LoadResult.Page(
                            data = arrayListOf(),
                            prevKey = null,
                            nextKey = null
                        )
                    }
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }

            override fun getRefreshKey(state: PagingState<String, NotiGroupsItemsItem>): String? {
                // With no refresh key, a reload starts from whatever nextTrail holds, which is why
                // refresh clears it first.
                return null
            }
        }

    fun read(hash: String, onSuccess: VoidAction) {
        launchNetRequest({ mNoticeRepository.read(hash) }, {
            onSuccess()
        })
    }

    fun readAll(group: String, onSuccess: VoidAction) {
        launchNetRequest({ mNoticeRepository.readAll(group) }, {
            onSuccess()
        })
    }

    fun thanks(noticeHash: String, opponentHash: String, success: VoidAction) {
        launchNetRequest({ mNoticeRepository.thanks(noticeHash, opponentHash) }, {
            success()
        })
    }

    fun refresh(){
        if (::mAppNotiSubDataSource.isInitialized){
            // Cleared before invalidate so the new source's first load asks from the start.
            nextTrail = null
            mAppNotiSubDataSource.invalidate()
        }
    }

    // --------------------------------------------------------------------------------
    // 公共业务
    fun follow(opponentHash: String, onSuccess: VoidAction) {
        // The follow request is only launched inside the requireLogin block.
        LoginUtils.requireLogin {
            launchNetRequest({ mCommonUser.followUser(opponentHash, 1) }, {
                onSuccess()
            })
        }
    }

}
