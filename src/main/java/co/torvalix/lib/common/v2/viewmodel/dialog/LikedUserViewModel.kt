/*
 * Loads two paged user lists for a target hash, one through fetchDialogLiked and one through
 * fetchCommentLiked, and publishes each accumulated list through its own LiveData. Each list keeps
 * a cursor taken from the last response. A refresh call clears the list and starts from an empty
 * cursor, while a paging call sends the stored cursor. Both cursors start empty and an empty
 * cursor means no more pages, so the first call for a target must be a refresh.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.UserLikeRepository

class LikedUserViewModel(
    private val mRepository: UserLikeRepository,
) : BaseNetViewModel() {

    private val _dialogUsersData = MutableLiveData<ArrayList<UserInfoNetResponse>?>()
    val dialogUsers: LiveData<ArrayList<UserInfoNetResponse>?> = _dialogUsersData

    private val _commentUsersData = MutableLiveData<ArrayList<UserInfoNetResponse>?>()
    val commentUsers: LiveData<ArrayList<UserInfoNetResponse>?> = _commentUsersData

    private val _otherUsersData = MutableLiveData<ResponseChangeData<String>>()
    val otherUsers: LiveData<ResponseChangeData<String>> = _otherUsersData

    /**
     * Each response overwrites these with its nextTrail, or with empty when the response carries
     * none.
     */
    private var dialogNextTrail = ""
    private var commentNextTrail = ""

    fun loadDialogUsers(targetHash: String, isUpdate: Boolean) {
        if (TextUtils.isEmpty(targetHash)) {
            return
        }

        val nextTrail = if (isUpdate) {
            ""
        } else {
            if (TextUtils.isEmpty(dialogNextTrail)) {
                // 没有更多了
                _dialogUsersData.value = _dialogUsersData.value ?: ArrayList()
                return
            }
            dialogNextTrail
        }
        launchNetRequest({ mRepository.fetchDialogLiked(targetHash, nextTrail) },
            { response ->
                dialogNextTrail = response.data?.nextTrail ?: ""
                // Appends into the list instance the LiveData already holds and sets it again to
                // notify observers; for example, 20 held plus a page of 10 gives 30.
                val list = _dialogUsersData.value ?: ArrayList()
                if (isUpdate)
                    list.clear()
                response.data?.list?.let { list.addAll(it) }
                _dialogUsersData.value = list
            })
    }

    fun loadCommentUsers(targetHash: String, isUpdate: Boolean) {
        if (TextUtils.isEmpty(targetHash)) {
            return
        }

        val nextTrail = if (isUpdate) {
            ""
        } else {
            if (TextUtils.isEmpty(commentNextTrail)) {
                // 没有更多了
                _commentUsersData.value = _commentUsersData.value ?: ArrayList()
                return
            }
            commentNextTrail
        }
        launchNetRequest({ mRepository.fetchCommentLiked(targetHash, nextTrail, null) },
            { response ->
                commentNextTrail = response.data?.nextTrail ?: ""
                val list = _commentUsersData.value ?: ArrayList()
                if (isUpdate)
                    list.clear()
                // Entries whose user is null are dropped, so the list can grow by fewer items than
                // the page held.
                response.data?.list?.mapNotNull { it.user }?.let { list.addAll(it) }
                _commentUsersData.value = list
            })
    }


}
