/*
 * Loads a user's dialog list page by page through fetchList with type argument 1. It mirrors the
 * practise source except for that argument and the model field it writes. The returned nextTrail
 * is stored in model.dialogPractiseHash and reused as the next key; a null or empty value makes
 * the next key null, so paging stops.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse

/**
 * @description: 对话作品分页数据源 - 处理个人主页中对话作品列表的分页加载
 */
class DialogWorkPageDataSource(private val model: UserInfoPageViewModel) : PagingSource<String, UserDialogNetResponse>() {
    /**
     * 加载分页数据
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserDialogNetResponse> {
        return try {
            val responses = model.userRepository.fetchList(model.currentUserHash, params.key ?: "", 1)
            if (model.isResponseValid(responses)) {
                val list = responses.data?.list ?: ArrayList<UserDialogNetResponse>()
                for (dialogNetResponse: UserDialogNetResponse in list) {
                    // Each item is tagged with the hash of the profile being viewed, overwriting
                    // whatever value the response held.
                    dialogNetResponse.localUserHash = model.currentUserHash
                }
                model.dialogPractiseHash = responses.data?.nextTrail ?: ""
                LoadResult.Page(
                    list, null,
                    if (TextUtils.isEmpty(model.dialogPractiseHash)) {
                        null
                    } else {
                        model.dialogPractiseHash
                    }
                )
            } else {
                LoadResult.Page(ArrayList(), null, null)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * 获取刷新键
     */
    override fun getRefreshKey(state: PagingState<String, UserDialogNetResponse>): String? {
        // Returning null makes a refresh restart from the first page instead of near the current
        // scroll position.
        return null
    }
}
