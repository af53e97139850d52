/*
 * Serves a paged list of users who reacted, with filter and query fields that can be changed. The
 * Pager is created eagerly. Each paging source it builds receives this view model and is kept in
 * pagerSource. applyFilter and refresh invalidate that source, and the Pager rebuilds it.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.paging3.CommentsFeelingPagingSource
import co.torvalix.lib.common.v2.viewmodel.common.BaseAndroidNetViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.UserLikeRepository

class CommentFeelingViewModel(private val mRepository: UserLikeRepository, private val mContext: Application) : BaseAndroidNetViewModel(mContext) {


    lateinit var pagerSource: CommentsFeelingPagingSource

    /* 用户hash ==> 自己的hash */
    var query: String? = null

    /* 过滤 */
    var filter: String? = null
        private set

    /* 点赞消息Hash */
    var likeHash: String = ""

    /**
     * Created when the view model is constructed. No source exists until the flow is collected.
     */
    var likeListPager: Flow<PagingData<ReactedUsers>> = Pager(PagingConfig(20)) {
        CommentsFeelingPagingSource(mRepository,this).apply { pagerSource = this }
    }.flow.cachedIn(viewModelScope)
        private set


    fun refresh() {
        if (this::pagerSource.isInitialized) pagerSource.invalidate()
    }

    /**
     * 过滤 清空query 重新加载
     *
     * @param filter String
     */
    fun applyFilter(filter: String) {
        // query is cleared before invalidating, so the rebuilt source sees the new filter with no
        // query.
        query = null
        this.filter = filter
        refresh()
    }
}
