/*
 * Backs the notices tab. It loads the notice groups through the notice repository into contactList
 * and builds a conversations list through a Pager whose source returns everything as one page:
 * crew spaces from the chat repository, then the chat SDK's one-to-one recent contacts. Two unread
 * flags are shared with tabList: noticeUnread is worked out from the groups' unread counts, and
 * chatUnread from the SDK's total unread count. The pager's current source is kept so that
 * refreshMessageState and resetIfUserChanged can force a reload.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.assist.message.TorvalixMessageManager
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.message.ChatContactData
import co.torvalix.lib.common.v2.bean.message.ChatTeamSpaceNetResponse
import co.torvalix.lib.common.v2.bean.message.MsgTable
import co.torvalix.lib.common.v2.bean.message.NotiGroups
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.flow.Flow
import unnamed.ChatRepository
import unnamed.NoticeRepository
import unnamed.UserRepository

/**
 * The notices tab (main screen tab 3): page 0 lists the notice groups from the server, page 1 the
 * conversations (crew spaces from the server, then one-to-one chats kept by the chat SDK).
 */
class NoticeManageViewModel(
    private val mNoticeRepository: NoticeRepository,
    private val mChatRepository: ChatRepository,
    private val mUserRepository: UserRepository,
) : BaseNetViewModel() {

    /**
     * These LiveData objects are handed to tabList's entries by reference, so the values set here
     * are the ones those entries hold.
     */
    private val noticeUnread = MutableLiveData(false)
    private val chatUnread = MutableLiveData(false)

    val tabList = listOf(
        MsgTable(R.drawable.l10_img_notice_00, R.drawable.l10_img_notice_00, noticeUnread),
        MsgTable(R.drawable.l10_icon_chat_00, R.drawable.l10_icon_chat_00, chatUnread),
    )

    var selectedTab = 0
        private set

    private val _contactList = MutableLiveData<List<NotiGroupsItem>>(emptyList())
    val contactList: LiveData<List<NotiGroupsItem>> = _contactList

    private val _pushTipState = MutableLiveData(false)
    val pushTipState: LiveData<Boolean> = _pushTipState

    private val _sceneResumeState = MutableLiveData(false)
    val sceneResumeState: LiveData<Boolean> = _sceneResumeState

    private var userHash: String? = null
    /**
     * Holds the source the pager's factory created last; invalidating it makes the Pager call the
     * factory again and reload from scratch.
     */
    private var contactSource: PagingSource<String, ChatContactData>? = null

    /**
     * The source always returns both keys null, so the list is one page no matter what pageSize
     * says. cachedIn keeps the loaded data for the ViewModel's lifetime.
     */
    val contactFlow: Flow<PagingData<ChatContactData>> =
        Pager(PagingConfig(pageSize = 30), pagingSourceFactory = {
            ContactPageDataSource().also { contactSource = it }
        }).flow.cachedIn(viewModelScope)

    fun onTabSelected(index: Int) {
        selectedTab = index
    }

    fun updateSceneResumeState(resumed: Boolean) {
        _sceneResumeState.value = resumed
    }

    fun updatePushTipState(show: Boolean) {
        _pushTipState.value = show
    }

    fun fetchNotiGroups() {
        launchNetRequest({ mNoticeRepository.getNotiGroups() }, { response: NetDataResponse<NotiGroups> ->
            val groups = response.data?.list ?: emptyList()
            _contactList.value = groups
            // A null unread counts as zero; for example, unread values 0, null and 2 set the flag
            // to true.
            noticeUnread.value = groups.any { (it.unread ?: 0) > 0 }
        })
    }

    fun refreshNotices() = fetchNotiGroups()

    /** Back from a group's page: its notices have been read there. */
    fun onNotiGroupItemSelected(item: NotiGroupsItem) {
        // The chosen group is marked read locally at once. fetchNotiGroups then replaces the list
        // with the server's copy when its response arrives.
        val groups = (_contactList.value ?: emptyList()).map { if (it.group == item.group) it.copy(unread = 0) else it }
        _contactList.value = groups
        noticeUnread.value = groups.any { (it.unread ?: 0) > 0 }
        fetchNotiGroups()
    }

    fun invalidateContactPaging() {
        contactSource?.invalidate()
    }

    /** Another account logged in meanwhile: what the last one saw is dropped. */
    fun resetIfUserChanged() {
        val current = AppGlobals.userPre.selfUserData.hash
        // On the first call userHash is still null, so the hash is only recorded and nothing is
        // cleared.
        if (userHash != null && userHash != current) {
            _contactList.value = emptyList()
            selectedTab = 0
            invalidateContactPaging()
        }
        userHash = current
    }

    fun refreshMessageState() {
        // Any unread message in the SDK lights the chat flag, and the conversations list is
        // reloaded.
        chatUnread.value = ChatEngine.getTotalUnreadCount() > 0
        invalidateContactPaging()
    }

    fun followUser(userHash: String) {
        launchNetRequest({ mUserRepository.followUser(userHash, 1) }, { _: NetResponse -> })
    }

    /** One page: the crew spaces first (newest message first), then the chat SDK's conversations. */
    private inner class ContactPageDataSource : PagingSource<String, ChatContactData>() {
        /**
         * A null key makes every refresh start over from the first load, which suits a source that
         * has only one page.
         */
        override fun getRefreshKey(state: PagingState<String, ChatContactData>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, ChatContactData> {
            return try {
                val list = ArrayList<ChatContactData>()
                val spaces: NetListDataResponse<ChatTeamSpaceNetResponse> = mChatRepository.fetchSpaces()
                // A null data or list adds no crew spaces. An exception from either fetch is
                // caught below and becomes LoadResult.Error.
                spaces.data?.list?.forEach { space ->
                    list.add(ChatContactData(space.tid, true).apply {
                        name = space.name
                        userHash = space.userHash
                        lang = space.lang
                        avatarUri = space.imgThumb
                        unreadCount = space.newMsg
                        topPinnedFlag = space.pinned == 1
                    })
                }
                // Only P2P sessions are kept here; group conversations come from the crew spaces
                // above.
                ChatEngine.queryRecentContacts(null).filter { it.sessionType == SessionTypeEnum.P2P }.forEach { contact ->
                    val userInfo = ChatEngine.getUserInfo2(contact.contactId)
                    list.add(ChatContactData(contact.contactId).apply {
                        // When the SDK has no user info, the name and avatar fall back to empty
                        // strings.
                        name = userInfo?.name ?: ""
                        avatarUri = userInfo?.avatar ?: ""
                        timeStamp = contact.time
                        lastMessage = TorvalixMessageManager.buildRecentContactText(contact)
                        unreadCount = contact.unreadCount
                    })
                }
                // Both keys are null, so the Pager never asks for a page before or after this one.
                LoadResult.Page(list, prevKey = null, nextKey = null)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}
