/*
 * Drives a one-to-one chat screen on top of ChatMessageViewModel. openChat resolves the peer and
 * own accounts, fills userData and selfChatState, then calls prepareMessageObserver for a P2P
 * session. Every outgoing message (text, media, gift, gift state, share) goes through the
 * overridden sendChatMessage, which attaches push content before the base class sends it. Incoming
 * messages are filtered by isForCurrentSession and shaped by convertShowChatMessage, which sets
 * ownership, reply data and an action bitmask, and applies gift-state messages to gift messages
 * already in messageList. claimGift and setBlockUser report results through uiState, and both
 * depend on openChat having run first.
 */
package co.torvalix.lib.common.v2.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.assist.message.ChatGiftAttachmentData
import co.torvalix.lib.common.v2.assist.message.ChatGiftCustomMessage
import co.torvalix.lib.common.v2.assist.message.ChatGiftMessageHandler
import co.torvalix.lib.common.v2.assist.message.ChatGiftStateAttachmentData
import co.torvalix.lib.common.v2.assist.message.ChatGiftStateCustomMessage
import co.torvalix.lib.common.v2.assist.message.TorvalixMessageManager
import co.torvalix.lib.common.v2.assist.message.ShareDialogCustomMessage
import co.torvalix.lib.common.v2.assist.message.ShareReadsCustomMessage
import co.torvalix.lib.common.v2.assist.message.SystemAccountManage
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.ChatMoreActionData
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaResultSkipData
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.bean.message.ImageChatMessage
import co.torvalix.lib.common.v2.bean.message.MessageStatus
import co.torvalix.lib.common.v2.bean.message.NoneChatMessage
import co.torvalix.lib.common.v2.bean.message.PresentGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.PresentGiftStateChatMessage
import co.torvalix.lib.common.v2.bean.message.TextChatMessage
import co.torvalix.lib.common.v2.bean.message.VideoChatMessage
import co.torvalix.lib.common.v2.viewmodel.message.ChatMessageViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import unnamed.ChatRepository
import unnamed.ChatSessionState
import unnamed.Logger
import co.torvalix.lib.common.picture.PictureJointActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ChatRoomViewModel(repository: ChatRepository) :
    ChatMessageViewModel(repository) {

    /**
     * Set before a claim request starts and cleared in both of its callbacks, so further claimGift
     * calls return early while a claim is in flight.
     */
    private var claiming = false

    private val TAG = "ChatRoomViewModel"

    /**
     * Holds the peer chat account, the logged-in user's ChatUserData and the systemChat flag. Only
     * openChat writes it, so systemChatState and selfUserDataState emit nothing before then.
     */
    private val selfChatState = MutableLiveData<ChatSessionState>()

    /**
     * Peer user data. It is seeded in init so the non-null assertion in asyncUpdateUserInfo always
     * finds a value.
     */
    private val userData = MutableLiveData<ChatUserData?>()

    private val uiState = MutableLiveData<ResponseChangeData<String>>()
    val responseLiveData: LiveData<ResponseChangeData<String>>
        get() = uiState

    /**
     * Becomes true when openChat gets a non-system account that cannot be converted to a chat
     * account.
     */
    private val systemChatFlag = MutableLiveData<Boolean?>()
    val systemChatFlagLiveData: LiveData<Boolean?>
        get() = systemChatFlag

    private val moreActionData = MutableLiveData<ChatMoreActionData?>()
    val moreActionState: LiveData<ChatMoreActionData?>
        get() = moreActionData

    val systemChatState: LiveData<Boolean?> = selfChatState.map {
        it.systemChat
    }

    val userDataState: LiveData<ChatUserData?>
        get() = userData

    val selfUserDataState: LiveData<ChatUserData?> = selfChatState.map {
        it.userData
    }

    /**
     * Chat account of the logged-in user, set by openChat. convertShowChatMessage compares each
     * message's fromAccount against it to decide selfFlag.
     */
    var selfAccount: String = ""

    init {
        userData.value = ChatUserData("", extensionMap = HashMap<String, Any>())
        systemChatFlag.value = false
    }

    /**
     * On success it marks the gift's status as 1 locally and sends a gift-state message to the
     * peer. It then updates the stored status through ChatGiftMessageHandler and posts a success
     * text. On failure it posts the error message. Both paths release the claiming guard.
     */
    @Synchronized
    fun claimGift(giftData: ChatGiftAttachmentData, messageUUID: String) {
        if (claiming) {
            return
        }
        claiming = true
        launchNetRequest({
            repository.claimChatGift(giftData.claimHash, messageUUID)
        }, { response ->
            val loadingData = makeResponseChangeData<String>(true, false)
            loadingData.response = TorvalixDataManage.getStringById(R.string.ui_success)
            giftData.status = 1
            sendGiftState(giftData, messageUUID)
            ChatGiftMessageHandler.INSTANCE.updateGiftStatus(1, messageUUID)
            uiState.value = loadingData
            claiming = false
        }, { msg, _ ->
            val loadingData = makeResponseChangeData<String>(false, false)
            loadingData.response = msg
            uiState.value = loadingData
            claiming = false
        })
    }

    /**
     * Open action attached to gift and share messages. user is the peer chat account, or empty if
     * openChat has not set selfChatState.
     */
    private fun buildNoticeAction(): NoticeActionData {
        val action = NoticeActionData(51)
        action.user = selfChatState.value?.account ?: ""
        return action
    }

    /**
     * Copies the three hashes from the claimed gift, adds the gift message's UUID and status 1,
     * and sends the result as a custom message.
     */
    fun sendGiftState(giftData: ChatGiftAttachmentData, messageUUID: String) {
        val attachment = ChatGiftStateAttachmentData(
            giftData.claimHash,
            giftData.senderHash,
            giftData.receiverHash,
            messageUUID, 1
        )
        val customMessage =
            ChatGiftStateCustomMessage()
        customMessage.attachment = attachment
        sendChatMessage(buildCustomMessage(customMessage, false))
    }

    fun sendGift(giftHash: String, giftCount: Int) {
        // Returns without sending until openChat has set selfChatState. The receiver's hash and
        // account come from that session.
        val sessionState = selfChatState.value ?: return
        val receiverHash = sessionState.userData.userHash
        val receiverAccount = sessionState.account
        val attachment = ChatGiftAttachmentData(
            giftHash, giftCount, receiverHash, receiverAccount
        )
        val customMessage = ChatGiftCustomMessage()
        customMessage.attachment = attachment
        val message = buildCustomMessage(customMessage)
        val notice = buildNoticeAction()
        message.pushContent = TorvalixDataManage.getStringById(R.string.push_chatting_gift)
        TorvalixMessageManager.attachOpenAction(message, notice)
        sendChatMessage(message)
    }

    fun sendShareMessage(result: ChatShareMediaResultSkipData?) {
        result ?: return
        // dialogData wins when both are present. If neither is present, nothing is sent.
        if (result.dialogData != null) {
            val customMessage = ShareDialogCustomMessage()
            customMessage.attachment = result.dialogData
            val message = buildCustomMessage(customMessage)
            val notice = buildNoticeAction()
            message.pushContent =
                TorvalixDataManage.getStringById(R.string.push_chatting_dialog)
            TorvalixMessageManager.attachOpenAction(message, notice)
            sendChatMessage(message)
        } else if (result.readsData != null) {
            val customMessage = ShareReadsCustomMessage()
            customMessage.attachment = result.readsData
            val message = buildCustomMessage(customMessage)
            val notice = buildNoticeAction()
            message.pushContent =
                TorvalixDataManage.getStringById(R.string.push_chatting_shadowing)
            TorvalixMessageManager.attachOpenAction(message, notice)
            sendChatMessage(message)
        }
    }

    fun sendTextMessage(message: String) {
        Logger.error(TAG," message " + message )
        val textMessage = buildTextMessage(message)
        // The reply is read from message2 before postMessageUpdate(null) runs below.
        TorvalixMessageManager.attachReplyMessage(
            textMessage,
            message2.value,
            userData.value
        )
        sendChatMessage(textMessage)
        postMessageUpdate(null)
    }

    fun pickMedia(context: Context) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(PictureJointActivity.GlideImageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Each non-null pick becomes its own message. Picks for which buildMediaMessage
                // returns null are skipped. Cancelling sends nothing.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.forEach {
                        it ?: return@forEach
                        buildMediaMessage(it, context)?.let { message -> sendChatMessage(message) }
                    }
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * 进入聊天界面时，先获取当前会话相关的数据，包括账号信息(ChatSessionState)
     * @param chatAccount 待查询的聊天对象的账号
     */
    fun openChat(chatAccount: String) {
        // A result of zero or more marks a system account. For those the peer chat account stays
        // empty and no conversion is tried.
        val accountType = SystemAccountManage.getAccountType(chatAccount)
        val chatChatAccount = if (accountType >= 0) "" else {
            TorvalixAccountManage.convertHash4ChatAccount(chatAccount)
        }

        // Stops before selfChatState is set, so the send, block and session checks below all find
        // no session.
        if (accountType < 0 && TextUtils.isEmpty(chatChatAccount)) {
            systemChatFlag.value = true
            return
        }

        // 获取当前登录用户的信息
        val selfHash = AppGlobals.userPre.userHash
        selfAccount = TorvalixAccountManage.convertHash2ChatAccount(selfHash)
        val userInfo = ChatEngine.getUserInfo2(chatAccount)
        // userData below is first filled with an empty name and avatar. asyncUpdateUserInfo
        // replaces them when the fetch returns.
        if (userInfo == null) {
            // 本地未更新数据时，先从服务端异步更新
            asyncUpdateUserInfo(chatAccount)
        }
        val selfUserInfo = ChatEngine.getUserInfo2(selfAccount)
        userData.value = ChatUserData(
            chatChatAccount, userInfo?.name ?: "",
            userAvatar = userInfo?.avatar ?: "", extensionMap = userInfo?.extensionMap ?: HashMap<String, Any>()
        )
        // systemChat is accountType > 0. For example, type 0 gives account "" with systemChat
        // false, while type 2 gives account "" with systemChat true.
        selfChatState.value =
            ChatSessionState(
                chatChatAccount,
                ChatUserData(selfHash, AppGlobals.userPre.userName, userAvatar = selfUserInfo?.avatar ?: "", extensionMap = selfUserInfo?.extensionMap ?: HashMap<String, Any>()), accountType > 0
            )

        // The observer is keyed on the raw chatAccount argument, not on the converted
        // chatChatAccount.
        prepareMessageObserver(chatAccount, SessionTypeEnum.P2P)
    }

    fun showMoreActions() {
        val userName = userData.value?.userName?:""
        // The confirmation part always starts hidden; showAffirmFlag turns it on later.
        val moreData = ChatMoreActionData(userName,isSessionValid())
        moreData.showAffirmFlag = false
        moreActionData.value = moreData
    }

    fun showAffirmFlag() {
        // Does nothing when no action data is showing. Otherwise it mutates the current object in
        // place before re-posting it.
        val moreData = moreActionData.value ?: return
        moreData.showAffirmFlag = true
        // 清除老数据，设置null强制更新；否则数据一样时不刷新
        moreActionData.value = null
        moreActionData.value = moreData
    }

    fun clearMoreActions() {
        moreActionData.value = null
    }

    private fun asyncUpdateUserInfo(chatAccount: String) {
        // Rebuilds userData from the fetched info but keeps the existing userHash. Missing fields
        // become empty values.
        ChatEngine.fetchUserInfo2(chatAccount) {
            val nowUserData = userData.value!!
            userData.value = ChatUserData(
                nowUserData.userHash,
                it?.name ?: "",
                userAvatar = it?.avatar ?: "",
                extensionMap = it?.extensionMap ?: HashMap<String, Any>()
            )
        }
    }

    override fun sendChatMessage(message: IMMessage) {
        // Every send path in this class ends here. Push content is built from the logged-in user's
        // data, which is null before openChat.
        TorvalixMessageManager.attachPushContent(message, selfChatState.value?.userData)
        super.sendChatMessage(message)
    }

    override fun isForCurrentSession(message: IMMessage): Boolean {
        // An empty peer account, whether from a system account or before openChat, rejects every
        // message. Gift messages sent or received by the peer are accepted even when the base
        // check would reject them.
        val account = selfChatState.value?.account ?: ""
        return if (TextUtils.isEmpty(account)) false else {
            if (ChatGiftMessageHandler.INSTANCE.isGiftSentOrReceivedBy(account, message)) {
                true
            } else {
                super.isForCurrentSession(message)
            }
        }
    }

    override fun convertShowChatMessage(
        message: IMMessage,
        applyState: Boolean,
        status: MessageStatus
    ): BaseChatMessage? {
        val chatMessage = TorvalixMessageManager.toChatMessage(message)
        chatMessage.selfFlag = message.fromAccount == selfAccount
        // Own messages are drawn on the right.
        chatMessage.rightFlag = chatMessage.selfFlag
        // 解析并构造回复相关的数据信息
        val replyMessage = TorvalixMessageManager.parseReplyMessage(message)
        if (replyMessage != null) {
            val replyAccount = replyMessage.chatAccount
            val replyUserInfo = TorvalixMessageManager.parseReplyUserInfo(message)
            if (replyUserInfo != null && !TextUtils.isEmpty(replyAccount)) {
                val currentUserData = userData.value
                val createTime = currentUserData?.timeStamp ?: -1
                val replyTime = replyUserInfo.timeStamp
            }
        }
        chatMessage.replyMessage = replyMessage
        val flagIsSelf = chatMessage.selfFlag
        // 可以根据 moreActionKind 判断当前消息支持哪些操作
        when (chatMessage) {
            is NoneChatMessage -> return null

            is PresentGiftStateChatMessage -> {
                chatMessage.tipFlag = true
                if (applyState) {
                    // A state message without state data is dropped when applyState is set.
                    // Otherwise it updates the matching gift message in messageList.
                    val stateData = chatMessage.giftStateData ?: return null
                    applyGiftState(stateData)
                }
            }
            is TextChatMessage -> {
                // Action bits are 7 for text and 1 for image or video, and own messages add 8. For
                // example, an own text message gives 7 or 8 = 15, and an own video gives 9. Other
                // message types keep their existing value.
                chatMessage.moreActionKind = 7
                if (flagIsSelf) {
                    chatMessage.moreActionKind =
                        chatMessage.moreActionKind or 8
                }
            }
            is ImageChatMessage -> {
                chatMessage.moreActionKind = 1
                if (flagIsSelf) {
                    chatMessage.moreActionKind =
                        chatMessage.moreActionKind or 8
                }
            }
            is VideoChatMessage -> {
                chatMessage.moreActionKind = 1
                if (flagIsSelf) {
                    chatMessage.moreActionKind =
                        chatMessage.moreActionKind or 8
                }
            }
        }
        // The status is applied to every kept message.
        chatMessage.messageStatus = status
        return chatMessage
    }

    /**
     * Needs a non-empty peer account, so it does nothing for system accounts or before openChat.
     * It first posts a loading state, then a success text chosen by blockFlag. On failure it posts
     * a plain non-loading state with no text.
     */
    fun setBlockUser(blockFlag: Boolean) {
        val targetUserHash = selfChatState.value?.account ?: ""
        if (TextUtils.isEmpty(targetUserHash)) return
        uiState.value = makeResponseChangeData(false, true)
        launchNetRequest({
            repository.blockUser(targetUserHash, blockFlag)
        }, { response ->
            val data = makeResponseChangeData<String>(true, false)
            data.response = if (blockFlag) {
                TorvalixDataManage.getStringById(R.string.chat_block_success)
            } else {
                TorvalixDataManage.getStringById(R.string.chat_unblock_success)
            }
            uiState.value = data
        }, { _, _ ->
            uiState.value = makeResponseChangeData(false, false)
        })
    }

    fun applyGiftState(stateData: ChatGiftStateAttachmentData) {
        // Without either identifier no gift message can match.
        if (TextUtils.isEmpty(stateData.giftMessageId) && TextUtils.isEmpty(stateData.claimHash)) {
            return
        }
        // 优先按 claimHash 匹配礼物消息，claimHash 为空时按 giftMessageId 匹配
        var updateFlag = false
        for (baseMessage in messageList) {
            if (baseMessage !is PresentGiftChatMessage)
                continue
            val giftData = baseMessage.giftData
            val stateClaimHash = giftData?.claimHash ?: ""
            val matchFlag = if (!TextUtils.isEmpty(stateData.claimHash)) {
                stateClaimHash == stateData.claimHash
            } else !TextUtils.isEmpty(stateData.giftMessageId) && baseMessage.messageUUID == stateData.giftMessageId

            if (!matchFlag) {
                continue
            }
            // A gift with no data reads as -9. For example, a stored status of 0 and an incoming
            // status of 1 updates the gift and refreshes the list, while equal values return with
            // no refresh.
            val giftDataState = baseMessage.giftData?.status ?: -9
            if (giftDataState == stateData.status) {
                return
            }
            baseMessage.giftData?.status = stateData.status
            updateFlag = true
            // Only the first matching gift message is updated.
            break
        }
        // The list is refreshed only when a status actually changed.
        if (!updateFlag) return
        refreshMessageList()
    }
}
