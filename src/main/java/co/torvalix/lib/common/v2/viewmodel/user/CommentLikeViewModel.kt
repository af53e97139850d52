/*
 * Serves a paged list of users who liked something. The Pager hands this view model to each source
 * it builds and keeps that source in pagerSource. refresh rebuilds the list by invalidating it.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.paging3.CommentsLikesPagingSource
import co.torvalix.lib.common.v2.viewmodel.common.BaseAndroidNetViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.UserLikeRepository

class CommentLikeViewModel(private val mRepository: UserLikeRepository, private val mContext: Application) : BaseAndroidNetViewModel(mContext) {


    lateinit var pagerSource: CommentsLikesPagingSource

    /* 用户hash */
    var query: String? = null

    /* 点赞消息Hash */
    var likeHash: String = ""

    /**
     * Created eagerly, and the factory runs again after every invalidate.
     */
    var likeListPager: Flow<PagingData<ReactedUsers>> = Pager(PagingConfig(20)) {
        CommentsLikesPagingSource(mRepository,this).apply { pagerSource = this }
    }.flow.cachedIn(viewModelScope)
        private set


    fun refresh() {
        // Every refresh resets query to null. CommentFeelingViewModel clears it only in
        // applyFilter.
        query = null
        if (this::pagerSource.isInitialized) pagerSource.invalidate()
    }
}
