/*
 * Loads pages of tag detail feed data for a tag hash and language, keeping the next-page cursor
 * between calls.
 */
package co.torvalix.lib.common.v2.viewmodel

import co.torvalix.lib.common.v2.bean.common.NetListData
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogPackFeedData
import co.torvalix.lib.common.v2.bean.dialog.SkipTagDetail
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.TagDetailRepository

/**
 * Description: word Dialog空间数据预加载
 */
class TagDetailViewModel(private val mRepository: TagDetailRepository) : BaseNetViewModel() {

    /**
     * Cursor from the last response; null asks for the first page.
     */
    var nextTrail: String? = null

    fun initData(
        reset: Boolean, skipData: SkipTagDetail, onSuccess: (data: NetListData<DialogPackFeedData>?) -> Unit
    ) {
        // A missing hash is sent as an empty string.
        val hash = skipData.tagListItemBean.hash ?: ""
        if (reset) this.nextTrail = null
        launchNetRequest({
            mRepository.getTagDetailList(hash, skipData.lang, nextTrail)
        }, { result: NetListDataResponse<DialogPackFeedData> ->
            result.data?.list
            // Null data sets the cursor back to null, so the next call starts over.
            nextTrail = result.data?.nextTrail
            onSuccess(result.data)
        })

    }

}
