/*
 * Keeps the message list of one chat session for a paged UI, and leaves it to subclasses to turn
 * each IMMessage into a display item. Pages come from the local store first, then from remote
 * history once local pages run out. Meanwhile a background loop pulls remote messages newer than
 * the first local page and inserts them at the top. Sends, incoming messages, revokes and recalls
 * edit messageList directly. refreshMessageList then invalidates the current paging source, so its
 * next load serves that list as it stands. prepareMessageObserver must run first, because it sets
 * the account and session type that every query and builder uses.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.assist.message.TorvalixCustomMessagePack
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.LocalLightMessageData
import co.torvalix.lib.common.v2.bean.message.MessageStatus
import co.torvalix.lib.common.v2.bean.message.MessageTransLoadingData
import co.torvalix.lib.common.v2.bean.message.NoneChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamNoticeCardChatMessage
import co.torvalix.lib.common.v2.bean.message.TextChatMessage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.delay
import java.io.File
import unnamed.ChatRepository
import unnamed.Logger
import unnamed.SnapshotListUtils
import unnamed.UriFileResolver

/**
 * If a subclass returns null from convertShowChatMessage, that message is dropped on every path:
 * sending, paging, background sync and incoming observation.
 */
abstract class ChatMessageViewModel(private val mRepository: ChatRepository) : BaseNetViewModel() {

    /**
     * The last message that was given a visible timestamp. Each new message is compared against
     * this one, not against its immediate neighbour.
     */
    private var lastShownMessage: BaseChatMessage? = null
    /**
     * Becomes true once a local query returns nothing. From then on, pullMessage reads remote
     * history instead.
     */
    private var endReached = false
    /**
     * True when the last page came back empty. load then returns a null next key, which ends
     * appending.
     */
    private var remoteEmpty = false
    /**
     * The oldest message of the last loaded page, used as the anchor for the next older pull.
     */
    private var pageTailMessage: IMMessage? = null
    /**
     * The oldest message of the last batch in the background sync loop. That loop passes it as the
     * anchor for its next remote pull.
     */
    private var syncAnchor: IMMessage? = null
    /**
     * The newest message from the first non-empty local page. The sync loop stops once remote
     * history reaches its time.
     */
    private var newestMessage: IMMessage? = null
    /**
     * Set by refreshMessageList so that the next load serves messageList instead of querying.
     */
    private var needsRefresh = false
    /**
     * Reassigned by the pager factory every time a new source is created. refreshMessageList
     * checks isInitialized because no source exists until the pager is first collected.
     */
    lateinit var messageDataSource: PagingSource<String, BaseChatMessage>

    val repository: ChatRepository get() = mRepository

    private val tag: String = "ChatMessageViewModel"

    /**
     * Pages of 20 are requested. Each source the factory builds is stored in messageDataSource so
     * that it can later be invalidated.
     */
    val messageListPager by lazy {
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = { createMessagePageDataSource().apply { messageDataSource = this } }).flow.cachedIn(viewModelScope)
    }

    private val _message2 = MutableLiveData<BaseChatMessage?>()
    val message2: LiveData<BaseChatMessage?> = _message2

    private val _transLoading = MutableLiveData<MessageTransLoadingData?>()
    val transLoading: LiveData<MessageTransLoadingData?> = _transLoading

    private val _localLightMessage = MutableLiveData<LocalLightMessageData?>()
    val localLightMessage: LiveData<LocalLightMessageData?> = _localLightMessage

    var targetAccount: String = ""
        private set

    private var chatType: SessionTypeEnum = SessionTypeEnum.None

    val _syncStatus = MutableLiveData<Any?>()
    val syncStatus: LiveData<Any?> = _syncStatus

    /**
     * Kept newest first: sent, received and synced messages are inserted near index 0, while older
     * paged messages are appended at the end.
     */
    val messageList = mutableStateListOf<BaseChatMessage>()

    /**
     * Lets only the very first load post the list state with its second flag set to true.
     */
    private var firstLoad = true

    private val _listState = MutableLiveData<ResponseChangeData<String>>()
    val listState: LiveData<ResponseChangeData<String>> = _listState

    /**
     * 准备消息监听
     *
     * @param targetChatAccount 对方账号
     * @param chatType         聊天类型
     *
     */
    fun prepareMessageObserver(targetChatAccount: String, chatType: SessionTypeEnum) {
        Logger.error(tag, "prepareMessageObserver targetChatAccount " + targetChatAccount)
        Logger.error(tag, "prepareMessageObserver chatType " + chatType)
        // These must be set before the pager loads, because queries, the message builders and
        // isForCurrentSession all read them.
        this.targetAccount = targetChatAccount
        this.chatType = chatType
        // Registered with true here and unregistered with false in onCleared, which ties both
        // observers to this view model's lifetime.
        ChatEngine.registerMessageObserver(newMessageObserver, true)
        ChatEngine.registerMessageRevokeObserver(revokeMessageObserver, true)
    }

    override fun onCleared() {
        super.onCleared()
        ChatEngine.registerMessageObserver(newMessageObserver, false)
        ChatEngine.registerMessageRevokeObserver(revokeMessageObserver, false)
    }

    /**
     * 发消息
     *
     * @param message 云信消息对象
     */
    open fun sendChatMessage(message: IMMessage) {
        // If conversion yields null, the method returns here and the message is never sent.
        val newestMessage = convertShowChatMessage(message) ?: return
        updateTimestampFlag(newestMessage, lastShownMessage)
        messageList.add(0, newestMessage)
        refreshMessageList()

        Logger.error(tag, "newMessage sessionId " + message.sessionId)
        Logger.error(tag, "newMessage uuid " + message.uuid)
        Logger.error(tag, "newMessage mLocalMessageList 1 " + messageList.map {
            "uuid:" + it.messageUUID + " " + "status:" + "" + it.messageStatus + "  "
        } + " ")

        // Both callbacks find the item by UUID, since other inserts may have shifted its index.
        // They set SENT or FAILED and refresh the list.
        ChatEngine.sendMessage(message, {
            // 成功
            SnapshotListUtils.replaceFirstMatch(messageList, {
                (it as BaseChatMessage).messageUUID == message.uuid
            }) {
                (it as BaseChatMessage).messageStatus = MessageStatus.SENT
                it
            }
            Logger.error(tag, "newMessage mLocalMessageList 2 " + messageList.map {
                "uuid:" + it.messageUUID + " " + "status:" + "" + it.messageStatus + "  "
            } + " ")
            refreshMessageList()
        }) { errorCode, errorMsg ->
            Logger.error(tag, "云信发送消息失败。errorMsg，$errorMsg errorCode:$errorCode")
            SnapshotListUtils.replaceFirstMatch(messageList, {
                (it as BaseChatMessage).messageUUID == message.uuid
            }) {
                (it as BaseChatMessage).messageStatus = MessageStatus.FAILED
                it
            }
            Logger.error(tag, "newMessage mLocalMessageList3 " + messageList.map {
                "uuid:" + it.messageUUID + " " + "status:" + "" + it.messageStatus + "  "
            } + " ")
            refreshMessageList()
        }
    }

    /**
     * 构造图片消息
     *
     * @param file 文件对象
     *
     * @return 云信消息对象
     */
    fun buildImageMessage(file: File): IMMessage {
        return MessageBuilder.createImageMessage(targetAccount, chatType, file, file.name)
    }

    /**
     * 创建视频消息
     *
     * @param file   文件对象
     * @param duration 时长
     * @param width  宽度
     * @param height 高度
     *
     * @return 云信消息对象
     */
    fun buildVideoMessage(file: File, duration: Long, width: Int, height: Int): IMMessage {
        return MessageBuilder.createVideoMessage(targetAccount, chatType, file, duration, width, height, file.name)
    }

    /**
     * 文本消息
     */
    fun buildTextMessage(message: String): IMMessage {
        return MessageBuilder.createTextMessage(targetAccount, chatType, message)
    }

    /**
     * 自定义消息
     * @param message 自定义消息格式HaiveCustomMessagePack
     * @param showBasicText 为false时关闭推送
     *
     * @return 云信消息对象
     */
    fun buildCustomMessage(message: TorvalixCustomMessagePack, showBasicText: Boolean = true): IMMessage {
        // With showBasicText false, the message is built with a null content argument and a config
        // that disables push.
        return if (showBasicText) {
            MessageBuilder.createCustomMessage(targetAccount, chatType, message)
        } else {
            val config = CustomMessageConfig()
            config.enablePush = false
            MessageBuilder.createCustomMessage(targetAccount, chatType, null, message, config)
        }
    }

    /**
     * 创建多媒体消息
     * @param localMedia 选中的媒体
     * @param context 上下文
     *
     * @return 云信消息对象
     */
    fun buildMediaMessage(localMedia: LocalMedia, context: Context): IMMessage? {
        val path = localMedia.path
        val pictureType = localMedia.mimeType
        val uri = Uri.parse(path)
        // Returns null when the URI cannot be resolved to a file, so no message is built.
        val file = UriFileResolver.INSTANCE.getFileFromUri(uri, context) ?: return null
        Logger.error(tag, "onResult file B :" + file.path)
        val message: IMMessage = if (pictureType.startsWith("image")) {
            buildImageMessage(file)
        } else if (pictureType.startsWith("video")) {
            buildVideoMessage(file, localMedia.duration, localMedia.width, localMedia.height)
        } else {
            // Any MIME type that does not start with image or video is also sent as an image
            // message.
            buildImageMessage(file)
        }
        return message
    }

    /**
     * 消息展示时间检查
     *
     * */
    private fun updateTimestampFlag(current: BaseChatMessage, previous: BaseChatMessage?) {
        // Tip messages never receive a timestamp flag, and a tip as previous leaves current's flag
        // unchanged.
        if (current.tipFlag || previous?.tipFlag == true) return

        val previousTimestamp = previous?.timeStamp ?: 0L
        val currentTimestamp = current.timeStamp

        // For example, with the previous shown message at 10:00:00, a message at 10:04:59 differs
        // by 299000 ms and stays hidden. One at 10:05:00 differs by 300000 ms, so it shows and
        // becomes lastShownMessage.
        current.showTimestampFlag = when {
            // 没有上一条消息
            previous == null -> {
                lastShownMessage = current
                true
            }
            currentTimestamp - previousTimestamp == 0L -> {
                // 与上一条时间戳相同 显示
                lastShownMessage = current
                true
            }
            (currentTimestamp - previousTimestamp) >= 5 * 60 * 1000 -> {
                // 大于五分钟的 显示
                lastShownMessage = current
                true
            }
            else -> false
        }
    }

    /**
     * received defaults to false and status to SENDING, the values used for outgoing messages.
     */
    abstract fun convertShowChatMessage(message: IMMessage, received: Boolean = false, status: MessageStatus = MessageStatus.SENDING): BaseChatMessage?

    /**
     * 是否属于当前会话
     */
    open fun isForCurrentSession(message: IMMessage): Boolean {
        // An empty targetAccount makes this false, so no message matches before
        // prepareMessageObserver has run.
        return !TextUtils.isEmpty(targetAccount) && message.sessionType == chatType &&
                !TextUtils.isEmpty(message.sessionId) && message.sessionId == targetAccount
    }

    private fun createMessagePageDataSource(): PagingSource<String, BaseChatMessage> {
        return object : PagingSource<String, BaseChatMessage>() {
            /**
             * load never reads params.key, since all paging position lives in this class's fields.
             * This key is the first item's UUID joined with its status.
             */
            override fun getRefreshKey(state: PagingState<String, BaseChatMessage>): String? {
                val anchor = state.anchorPosition ?: return null
                val page = state.closestPageToPosition(anchor)
                return page?.data?.firstOrNull()?.messageUUID + page?.data?.firstOrNull()?.messageStatus
            }

            override suspend fun load(params: LoadParams<String>): LoadResult<String, BaseChatMessage> {
                try {
                    //第一次加载 初始化启动动画
                    if (firstLoad) {
                        firstLoad = false
                        _listState.value = makeResponseChangeData(false, true)
                    } else {
                        _listState.value = makeResponseChangeData(false, false)
                    }

                    //刷新当前页面
                    if (needsRefresh) {
                        // A refresh serves a copy of the whole in-memory list as one page. The
                        // flag is cleared first so that the following append queries again.
                        needsRefresh = false
                        val items = ArrayList(messageList)
                        _listState.value = makeResponseChangeData(false, false)
                        val nextKey = if (remoteEmpty) null else "prev_${pageTailMessage?.time}"
                        return LoadResult.Page(items, null, nextKey)
                    }

                    //拉取消息数据
                    var messages = pullMessage(pageTailMessage, endReached)

                    //尚未切换到远程拉取
                    if (!endReached) {
                        val target = messages.firstOrNull()

                        // The first non-empty local page records its first message as the newest
                        // and starts remote sync from the latest point.
                        if (newestMessage == null && target != null) {
                            newestMessage = target
                            syncAnchor = null
                            loopSyncMessage()
                        }

                        // When the local store is exhausted, the same anchor is retried against
                        // remote history within this one load.
                        if (messages.isEmpty()) {
                            endReached = true;
                            messages = pullMessage(pageTailMessage, endReached)
                        }
                    }

                    remoteEmpty = messages.isEmpty()

                    // An empty page sets this to null, so the next pull starts again without an
                    // anchor.
                    pageTailMessage = messages.lastOrNull()

                    val resultItems = messages.filterNotNull().mapNotNull {
                        // Keeps a status that is already shown for the same UUID, for example
                        // FAILED. Anything not yet listed defaults to SENT.
                        val localStatus = messageList.firstOrNull { local -> local.messageUUID == it.uuid }?.messageStatus ?: MessageStatus.SENT
                        convertShowChatMessage(it, status = localStatus)
                    }

                    messageList.addAll(resultItems)

                    // Recomputes every timestamp flag from oldest to newest, since messageList is
                    // newest first. With shown times 10:00 and 10:03 added below 10:10, only 10:00
                    // and 10:10 show.
                    lastShownMessage = null
                    messageList.toList().asReversed().forEach {
                        updateTimestampFlag(it, lastShownMessage)
                    }

                    _listState.value = makeResponseChangeData(false, false)

                    val nextKey = if (remoteEmpty) null else "prev_${pageTailMessage?.time}"

                    return LoadResult.Page(resultItems, null, nextKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppEventUtils.reportException(e)
                    // Any exception becomes an error result and is reported instead of being
                    // thrown to the pager.
                    return LoadResult.Error(e)
                }
            }
        }
    }

    fun prependMessage(message: BaseChatMessage) {
        // The timestamp flag is set before insertion, because updateTimestampFlag may move
        // lastShownMessage to this message.
        updateTimestampFlag(message, lastShownMessage)
        messageList.add(0, message)
        refreshMessageList()
    }

    fun updateLightMessage(message: BaseChatMessage?) {
        if (message == null) return
        val currentIndex = messageList.indexOfFirst {
            it.messageUUID == message.messageUUID
        }
        if (currentIndex == -1) return
        // The index counts from the newest message, which is at 0.
        _localLightMessage.value = LocalLightMessageData(message.messageUUID, currentIndex)
    }

    fun postMessageUpdate(message: BaseChatMessage?) {
        _message2.value = message
    }

    private val newMessageObserver = object : ChatEngine.MessageObserver {

        override fun onMessages(messages: List<IMMessage>) {
            Logger.error(tag, "新消息监听 mNewMessageObserver messages " + messages.size)
            Logger.error(tag, "新消息监听 mNewMessageObserver messages $messages")
            if (messages.isEmpty()) return
            // Records whether any message belonged to this session, so one refresh covers the
            // whole batch.
            var flag = false

            messages.forEach {
                if (it != null && isForCurrentSession(it)) {
                    // Incoming messages are converted with received set to true and status Accept.
                    val newMessage = convertShowChatMessage(it, true, MessageStatus.Accept)
                    if (newMessage != null) {
                        updateTimestampFlag(newMessage, lastShownMessage)
                        messageList.add(0, newMessage)
                        flag = true
                    }
                }
            }

            if (!flag) return

            refreshMessageList()
        }
    }

    fun refreshMessageList() {
        needsRefresh = true
        if (this::messageDataSource.isInitialized) {
            messageDataSource.invalidate()
        }
    }

    private val revokeMessageObserver = ChatEngine.MessageRevokeObserver { revokeNotification ->
        val message = revokeNotification?.message ?: return@MessageRevokeObserver
        if (!isForCurrentSession(message)) return@MessageRevokeObserver
        removeMessage(message.uuid)
    }


    fun recallMessage(message: BaseChatMessage?) {
        if (message == null) return
        val appLaction = AppGlobals.userPre
        // Turns the stored user hash into this user's chat account, which is recorded on the
        // recalled item.
        val myChatAccount = appLaction.userHash.let {
            TorvalixAccountManage.convertHash2ChatAccount(it)
        }
        launchNetRequest({
            // The last argument tells the repository whether the session is a team.
            repository.recallMessage(message.serverUUID, message.chatAccount, targetAccount, message.timeStamp, chatType == SessionTypeEnum.Team)
        }, {
            // Only after the server call succeeds is the item marked as revoked locally.
            removeMessage(message.messageUUID, myChatAccount)
        })
    }


    /**
     * Marks the item in place instead of deleting it. Revokes observed from the engine pass no
     * account, so localRevokeChatAccount stays unchanged.
     */
    private fun removeMessage(uuid: String, revokeChatAccount: String = "") {
        val currentIndex = messageList.indexOfFirst { msg -> msg.messageUUID == uuid }
        if (currentIndex == -1) return
        messageList[currentIndex].localRevokeFlag = true
        if (!revokeChatAccount.isEmpty()) {
            messageList[currentIndex].localRevokeChatAccount = revokeChatAccount
        }
        // Inserting a NoneChatMessage goes through prependMessage, which also refreshes the list.
        prependMessage(NoneChatMessage())
    }

    fun transMessage(message: BaseChatMessage) {
        // Only one translation runs at a time. Requests made while one is loading are dropped.
        if (_transLoading.value?.loadingState == true) {
            return
        } else {
            val translateText = when (message) {
                is TextChatMessage -> {
                    CommentTextShowHelper.convertCommentSpanText(message.text).toString()
                }

                is TeamNoticeCardChatMessage -> {
                    message.noticeData.body ?: ""
                }

                else -> {
                    // Message types other than text and team notice cards are not translated, and
                    // no loading state is posted.
                    return
                }
            }
            _transLoading.value = MessageTransLoadingData(message, true)
            launchNetRequest({
                val lang = AppGlobals.userPre.nativeLang
                repository.translateText(translateText, lang)
            }, { response ->
                val textResult = response.data?.text ?: ""
                val showMessageData = MessageTransLoadingData(message, false, textResult)
                // Clears the value before posting the result. On failure the value is only
                // cleared.
                _transLoading.value = null
                _transLoading.value = showMessageData
            }, { _, _ ->
                _transLoading.value = null
            })
        }
    }

    /**
     * 消息有效性校验
     */
    fun isSessionValid() = ChatEngine.isInBlackList2(targetAccount)

    /**
     * Walks remote history from newest to oldest, one batch per pull. It inserts each batch below
     * the previous one, and stops at an empty batch or when history reaches newestMessage.
     */
    private fun loopSyncMessage() = launchCoroutineRequest({
        var messages = pullRemoterMessage(syncAnchor)
        var insertIndex = 0
        while (true) {
            syncAnchor = messages.lastOrNull()
            val anchorTime = syncAnchor?.time ?: 0L
            val newestTime = newestMessage?.time ?: 0L
            var shouldContinue = true
            // For example, with newestTime 1000 and batch times 1300, 1200, 1000, 900, the anchor
            // is 900. That is at most 1000, so only 1300 and 1200 are kept and the loop ends.
            if (newestTime != 0L && anchorTime != 0L && newestTime >= anchorTime) {
                val latestMessages = mutableListOf<IMMessage>()
                for (message in messages) {
                    message ?: continue
                    // Batches run newest first, so the first message not newer than newestTime
                    // ends the scan.
                    if (message.time > newestTime) {
                        latestMessages.add(message)
                    } else {
                        break
                    }
                }
                messages = latestMessages
                shouldContinue = false
            }

            if (syncAnchor == null) {
                shouldContinue = false
            }

            val resultItems = messages.filterNotNull().mapNotNull {
                convertShowChatMessage(it, status = MessageStatus.SENT)
            }

            if (resultItems.isNotEmpty()) {
                // insertIndex grows by each batch size, so older batches land below the newer ones
                // inserted earlier.
                messageList.addAll(insertIndex, resultItems)
                insertIndex += resultItems.size
                lastShownMessage = null
                messageList.toList().asReversed().forEach {
                    updateTimestampFlag(it, lastShownMessage)
                }
                refreshMessageList()
            }
            if (!shouldContinue) return@launchCoroutineRequest true
            messages = pullRemoterMessage(syncAnchor)
        }
    })

    /**
     * 拉取消息，endReached 时从远程拉取
     */
    private suspend fun pullMessage(anchor: IMMessage?, endReached: Boolean): List<IMMessage?> {
        // Once endReached is set, every pull goes to remote history.
        if (endReached) {
            return pullRemoterMessage(anchor)
        }
        return ChatEngine.queryChatMessages(targetAccount, anchor, chatType)
    }

    private suspend fun pullRemoterMessage(anchor: IMMessage?): List<IMMessage?> {
        var flag = false
        var resultMessage = listOf<IMMessage?>()
        ChatEngine.pullMessageHistory2(anchor, targetAccount, chatType) {
            resultMessage = it
            flag = true
        }
        // Suspends in 500 ms steps until the engine's callback has stored the result.
        while (!flag) {
            delay(500L)
        }
        return resultMessage
    }

}
