/*
 * Holds a paged list of dialog cards and exposes it as LiveData, along with a title, a count and a
 * combined dialog title. initialize stores the list hash, loads the first page and records both
 * paging cursors. loadPrevPage and loadNextPage reuse that hash with one cursor each, and either
 * prepend or append the returned cards. Every request goes through fetchPlayerList, which calls
 * its callback only when the response's data is non-null. initialize must run first, because the
 * paging calls read the hash and cursors it sets.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.dialog.DialogCard
import co.torvalix.lib.common.v2.bean.dialog.PlayerListAll
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.ChunkedLogger
import unnamed.PlayListRepository

class PlayListViewModel(private val mRepository: PlayListRepository) : BaseNetViewModel() {

    private val tag = "PlayListViewModel"

    // 基础数据结构
    private val mutableListData = MutableLiveData<List<DialogCard>>(emptyList())
    val list: LiveData<List<DialogCard>> = mutableListData

    private val mutableDialogTitle = MutableLiveData<String>("")
    val dialogTitle: LiveData<String> = mutableDialogTitle

    private val mutableTitle = MutableLiveData<String>("")
    val title: LiveData<String> = mutableTitle

    private val mutableCount = MutableLiveData<String>("")
    val count: LiveData<String> = mutableCount

    /**
     * These are the paging cursors. A null or empty value means there is no page in that
     * direction. Only prev loads move prevTrail, and only next loads move nextTrail, so each
     * cursor stays at its own edge of the loaded window.
     */
    private  var prevTrail: String? = null
    private  var nextTrail: String? = null
    /**
     * This is set only by initialize; until then, page loads send an empty hash.
     */
    private  var hash :String = ""


    /**
     * 获取玩家列表
     *
     * @param hash         玩家列表的hash值
     * @param dialogHash   对话框的hash值
     * @param prevTrail    上一页的trail参数
     * @param nextTrail    下一页的trail参数
     * @param onSuccess    成功回调，传递PlayerListAll对象
     */
    fun fetchPlayerList(
        hash: String,
        dialogHash: String?,
        prevTrail: String?,
        nextTrail: String?,
        onSuccess: (PlayerListAll) -> Unit
    ) {
        // If the response's data is null, onSuccess never runs, so callers such as loadPrevPage
        // never get their onLoadOver callback.
        launchNetRequest(
            requestBlock = {
                mRepository.getPlayerList(hash, dialogHash, prevTrail, nextTrail)
            },
            successBlock = { playersListAll ->
                playersListAll.data?.let { onSuccess(it) }
            }
        )
    }

    /**
     * 加载上一页数据，若无上一页则回调加载状态为结束
     *
     * @param onLoadOver 回调参数，告知是否已无更多数据
     */
    fun loadPrevPage(onLoadOver: (Boolean) -> Unit) {
        // TextUtils.isEmpty treats both null and "" as meaning no earlier page.
        if (TextUtils.isEmpty(prevTrail)) {
            onLoadOver(true)
            return
        }

        fetchPlayerList(hash, null, prevTrail, null) { playersAll ->
            mutableTitle.value = playersAll.title
            mutableCount.value = playersAll.count.toString()
            prevTrail = playersAll.prevTrail

            val currentList = mutableListData.value ?: ArrayList()
            // The earlier page goes in front of the current cards. For example, a current list of
            // [C, D] and a page of [A, B] gives [A, B, C, D].
            val newList = playersAll.list + currentList
            mutableListData.value = newList

            onLoadOver(false)
        }
    }

    /**
     * 初始化数据，获取初始玩家列表
     *
     * @param hash       初始玩家列表的hash值
     * @param dialogHash 对话框的hash值
     * @param onSuccess  回调获取到的数据
     */
    fun initialize(
        hash: String,
        dialogHash: String?,
        onSuccess: (PlayerListAll) -> Unit
    ) {
        this.hash = hash

        // This passes no cursors, so the first page is requested, and the loaded list is replaced
        // rather than merged.
        fetchPlayerList(hash, dialogHash, null, null) { playersAll ->
            mutableTitle.value = playersAll.title
            mutableCount.value = playersAll.count.toString()
            nextTrail = playersAll.nextTrail
            prevTrail = playersAll.prevTrail
            mutableListData.value = playersAll.list
            // With a title of "Friends" and a count of 12, this produces "Friends (12)".
            mutableDialogTitle.value = "${playersAll.title} (${playersAll.count})"

            ChunkedLogger.error(
                tag,
                "_dialogCard.value ${mutableListData.value} Thread ${Thread.currentThread()}"
            )
            onSuccess(playersAll)
        }
    }



    /**
     * 加载下一页数据，若无下一页则回调加载状态为结束
     *
     * @param onLoadOver 回调参数，告知是否已无更多数据
     */
    fun loadNextPage(onLoadOver: (Boolean) -> Unit) {
        // Like loadPrevPage, this reports the end of the list when nextTrail is null or empty.
        if (TextUtils.isEmpty(nextTrail)) {
            onLoadOver(true)
            return
        }

        fetchPlayerList(hash, null, null, nextTrail) { playersAll ->
            mutableDialogTitle.value = "${playersAll.title} (${playersAll.count})"
            mutableTitle.value = playersAll.title
            mutableCount.value = playersAll.count.toString()
            nextTrail = playersAll.nextTrail

            val currentList = mutableListData.value ?: ArrayList()

            // The new page is appended after the current cards, the reverse of the order used in
            // loadPrevPage.
            val newList = currentList + playersAll.list
            mutableListData.value = newList

            onLoadOver(false)
        }
    }


}
