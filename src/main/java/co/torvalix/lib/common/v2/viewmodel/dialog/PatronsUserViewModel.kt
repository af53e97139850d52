/*
 * Keeps two paged patron lists for a target hash, fed by fetchDialogPatrons and
 * fetchCommentPatrons, and exposes each accumulated list as LiveData. Each list has a cursor
 * string that every response replaces with its nextTrail, or with empty when that is absent. A
 * call with isUpdate true clears the list and restarts from an empty cursor. Otherwise the stored
 * cursor is sent, and an empty cursor ends paging without a request. Both cursors start empty, so
 * the first load for a target has to pass isUpdate true.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.common.PatronsUserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.UserLikeRepository

class PatronsUserViewModel(
    private val mRepository: UserLikeRepository,
) : BaseNetViewModel() {
    private val _dialogPatronsData = MutableLiveData<ArrayList<PatronsUserInfoNetResponse>?>()
    val dialogPatrons: LiveData<ArrayList<PatronsUserInfoNetResponse>?> = _dialogPatronsData

    private val _commentPatronsData = MutableLiveData<ArrayList<PatronsUserInfoNetResponse>?>()
    val commentPatrons: LiveData<ArrayList<PatronsUserInfoNetResponse>?> = _commentPatronsData

    private val _otherPatronsData = MutableLiveData<ResponseChangeData<String>>()
    val otherPatrons: LiveData<ResponseChangeData<String>> = _otherPatronsData

    private var dialogNextTrail = ""
    private var commentNextTrail = ""


    /**
     * Returns without effect on an empty targetHash; the callback appends the page's patrons, or
     * nothing when the page has no list.
     */
    fun loadCommentPatrons(targetHash: String, isUpdate: Boolean) {
        if (TextUtils.isEmpty(targetHash)) {
            return
        }

        val nextTrail = if (isUpdate) {
            ""
        } else {
            if (TextUtils.isEmpty(commentNextTrail)) {
                // 没有更多了
                _commentPatronsData.value = _commentPatronsData.value ?: ArrayList()
                return
            }
            commentNextTrail
        }
        launchNetRequest({ mRepository.fetchCommentPatrons(targetHash, nextTrail) },
            { response ->
                commentNextTrail = response.data?.nextTrail ?: ""
                // The same list instance is mutated and reassigned; with 15 held and 10 fetched,
                // isUpdate leaves 10 and paging gives 25.
                val list = _commentPatronsData.value ?: ArrayList()
                if (isUpdate)
                    list.clear()
                list.addAll(response.data?.list ?: ArrayList())
                _commentPatronsData.value = list
            })
    }


    fun loadDialogPatrons(targetHash: String, isUpdate: Boolean) {
        if (TextUtils.isEmpty(targetHash))
            return

        val nextTrail = if (isUpdate) {
            ""
        } else {
            if (TextUtils.isEmpty(dialogNextTrail)) {
                // 没有更多了
                _dialogPatronsData.value = _dialogPatronsData.value ?: ArrayList()
                return
            }
            dialogNextTrail
        }
        launchNetRequest({ mRepository.fetchDialogPatrons(targetHash, nextTrail) },
            { response ->
                dialogNextTrail = response.data?.nextTrail ?: ""
                val list = _dialogPatronsData.value ?: ArrayList()
                if (isUpdate)
                    list.clear()
                list.addAll(response.data?.list ?: ArrayList())
                _dialogPatronsData.value = list
            })
    }
}
