/*
 * Converts between the IM SDK's IMMessage objects and the app's chat message model, and writes or
 * reads the extra maps a message carries. Outgoing messages get user info and a quoted reply put
 * into remoteExtension, and an open action and sender name and avatar put under the "hibee" key of
 * pushPayload; incoming messages go back through toChatMessage, parseReplyMessage, parseUserInfo,
 * parseReplyUserInfo and parseNoticeAction. Custom attachments travel as a JSON envelope with an
 * int "type" and a "data" object, which parseCustomPack turns into pack classes and which
 * toReplyExtension and buildPackJsonString write. The only shared state is a one-entry avatar
 * cache that getPushSenderName fills and getCachedAvatarPath reads.
 */
package co.torvalix.lib.common.v2.assist.message

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.CaptainSuccessMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData
import co.torvalix.lib.common.v2.bean.message.TorvalixTeamMessage
import co.torvalix.lib.common.v2.bean.message.TorvalixTeamMessageExtInfo
import co.torvalix.lib.common.v2.bean.message.ImageChatMessage
import co.torvalix.lib.common.v2.bean.message.NoneChatMessage
import co.torvalix.lib.common.v2.bean.message.PresentGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.PresentGiftStateChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareDialogChatMessage
import co.torvalix.lib.common.v2.bean.message.ShareReadsChatMessage
import co.torvalix.lib.common.v2.bean.message.TeamGiftChatMessage
import co.torvalix.lib.common.v2.bean.message.TextChatMessage
import co.torvalix.lib.common.v2.bean.message.VideoChatMessage
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import unnamed.AppUrls
import unnamed.ChunkedLogger

object TorvalixMessageManager {
    /**
     * Holds account, then session type and avatar path. Each cacheSessionAvatar call overwrites
     * it, so a lookup for any other sender misses.
     */
    private var cachedSessionInfo: Pair<String, Pair<SessionTypeEnum, String>>? =
        null // 只缓存最新的一条

    /**
     * 用户信息扩展
     */
    fun attachUserInfo(message: IMMessage, infoMap: HashMap<String, Any?>) {
        // Read, change, then assign back, so other keys already in remoteExtension are kept and a
        // message with no extension gets a new map.
        val messageExtension = message.remoteExtension ?: HashMap()
        messageExtension["userInfo"] = infoMap
        message.remoteExtension = messageExtension
    }

    /**
     * 回复的消息体
     */
    fun attachReplyMessage(
        message: IMMessage, sourceMsg: BaseChatMessage?, userInfo: ChatUserData?
    ) {
        // 引用 自己带过来作为 扩展，提前包装好
        if (sourceMsg == null) {
            return // 不知道回复给哪位好 只能取消了
        }
        // Same merge as attachUserInfo: the quoted message is stored under "replyMessage" next to
        // any "userInfo" entry, and parseReplyMessage and parseReplyUserInfo read it back from
        // there.
        val messageExtension = message.remoteExtension ?: HashMap()
        messageExtension["replyMessage"] = toReplyExtension(sourceMsg, userInfo)
        message.remoteExtension = messageExtension
    }

    // 添加打开行为扩展
    fun attachOpenAction(message: IMMessage, openAction: NoticeActionData) {
        // attachOpenAction and attachPushContent both merge into the same "hibee" map, so either
        // can run first without losing the other's key. A "hibee" value that is not a HashMap is
        // replaced by a fresh map.
        val pushPayload = message.pushPayload ?: HashMap()
        val torvalixData = pushPayload["hibee"] as? HashMap<String, Any?> ?: HashMap()
        torvalixData["action"] = openAction.packMapObject()
        pushPayload["hibee"] = torvalixData
        message.pushPayload = pushPayload
    }

    // 拼装静态展示信息
    fun attachPushContent(message: IMMessage, userData: ChatUserData?) {
        if (userData == null) {
            return
        }
        // Returns early on null user data, so the payload is left unchanged instead of getting
        // empty name and avatar fields; parsePushUserInfo reads these fields back.
        val pushPayload = message.pushPayload ?: HashMap()
        val torvalixData = pushPayload["hibee"] as? HashMap<String, Any?> ?: HashMap()
        val contentData = HashMap<String, Any?>()
        contentData["name"] = userData.userName
        contentData["avatar"] = userData.userAvatar
        torvalixData["content"] = contentData
        pushPayload["hibee"] = torvalixData
        // Writes mutable-content 1 into a new apsField map, replacing any apsField already in the
        // payload.
        val apsField = HashMap<String, Any?>()
        apsField["mutable-content"] = 1
        pushPayload["apsField"] = apsField
        message.pushPayload = pushPayload
    }

    /**
     * The message type picks the model class, and any unknown or unusable message becomes a
     * NoneChatMessage rather than null, so callers always get an object with time, UUIDs and
     * sender filled in.
     */
    fun toChatMessage(message: IMMessage): BaseChatMessage {
        val baseMessage: BaseChatMessage = when {
            message.msgType == MsgTypeEnum.text -> {
                TextChatMessage(message.content ?: "")
            }
            message.msgType == MsgTypeEnum.image -> {
                // The local path is preferred and thumbPath is the fallback; when both are null or
                // empty the result is NoneChatMessage, so the non-null assertion below only runs
                // when the attachment exists.
                val imageAttachment = message.attachment as? ImageAttachment
                var imagePath: String? = null
                if (imageAttachment?.path.isNullOrEmpty().not()) {
                    imagePath = imageAttachment?.path
                } else if (imageAttachment?.thumbPath.isNullOrEmpty().not()) {
                    imagePath = imageAttachment?.thumbPath
                }
                if (imagePath.isNullOrEmpty()) {
                    NoneChatMessage()
                } else {
                    ImageChatMessage(
                        imagePath,
                        imageAttachment!!,
                        imageAttachment.width,
                        imageAttachment.height
                    )
                }
            }
            message.msgType == MsgTypeEnum.video -> {
                val videoMsgAttach = message.attachment as? VideoAttachment
                var videoFilePath: String? = null
                if (videoMsgAttach?.path.isNullOrEmpty().not()) {
                    videoFilePath = videoMsgAttach?.path
                } else if (videoMsgAttach?.thumbPath.isNullOrEmpty().not()) {
                    videoFilePath = videoMsgAttach?.thumbPath
                }
                if (videoFilePath.isNullOrEmpty()) {
                    NoneChatMessage()
                } else {
                    VideoChatMessage(
                        videoFilePath,
                        videoMsgAttach!!,
                        videoMsgAttach.duration,
                        videoMsgAttach.width,
                        videoMsgAttach.height
                    )
                }
            }
            // Only six pack types get a chat model here. Other packs that getCustomMessagePack can
            // return, such as level-up or fire packs, fall through to NoneChatMessage.
            message.msgType == MsgTypeEnum.custom -> {
                val pack = getCustomMessagePack(message)
                when (pack) {
                    null -> NoneChatMessage()
                    is ShareDialogCustomMessage -> {
                        ShareDialogChatMessage(pack.attachment)
                    }
                    is ShareReadsCustomMessage -> {
                        ShareReadsChatMessage(pack.attachment)
                    }
                    is ChatGiftCustomMessage -> {
                        PresentGiftChatMessage(pack.attachment)
                    }
                    is ChatGiftStateCustomMessage -> {
                        PresentGiftStateChatMessage(pack.attachment)
                    }

                    is TeamGiftCustomMessage -> {
                        TeamGiftChatMessage(pack.attachment)
                    }
                    is TeamSuccessCustomMessage -> {
                        CaptainSuccessMessage(pack.attachment)
                    }
                    else -> {
                        NoneChatMessage()
                    }
                }
            }
            else -> {
                NoneChatMessage()
            }
        }
        // Set after the when so these four fields are filled for every branch, NoneChatMessage
        // included.
        baseMessage.timeStamp = message.time // 这条消息的时间戳
        baseMessage.messageUUID = message.uuid ?: "" // 这条消息的UUID
        baseMessage.serverUUID = message.serverId // 这条消息在服务器的UUID
        baseMessage.chatAccount = message.fromAccount ?: "" // 发送的人
        return baseMessage
    }

    /**
     * Builds the one-line preview for a recent-contact list. Text and tip show the raw content;
     * four custom attachment types show a fixed string resource; any other custom attachment, or a
     * missing one, falls back to content; every other type shows "[UNKNOWN]".
     */
    fun buildRecentContactText(contact: RecentContact): String {
        return when (contact.msgType) {
            MsgTypeEnum.text, MsgTypeEnum.tip -> contact.content ?: ""
            MsgTypeEnum.custom -> {
                val customMsgAttachment = contact.attachment
                if (customMsgAttachment == null) {
                    contact.content ?: ""
                } else when (customMsgAttachment) {
                    is ShareDialogCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_dialog)
                    is ShareReadsCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_shadowing)
                    is ChatGiftCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_gift)
                    is ChatGiftStateCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_gift)
                    else -> contact.content ?: ""
                }
            }
            else -> "[UNKNOWN]"
        }
    }

    /**
     * Returns a pack only for custom messages whose attachment is one of the listed types. Text,
     * other message types, a null attachment and unlisted attachment classes all give null.
     */
    fun getCustomMessagePack(message: IMMessage): TorvalixCustomMessagePack? {
        var outMessage: MsgAttachment? = null
        if (message.msgType == MsgTypeEnum.text) {
            return null
        }
        if (message.msgType == MsgTypeEnum.custom) {
            val customAttachment = message.attachment
            if (customAttachment != null) {
                // Gift attachments go through ChatGiftMessageHandler first, and its result is what
                // gets returned in place of the raw attachment.
                if (customAttachment is ChatGiftCustomMessage) {
                    val giftMessage = ChatGiftMessageHandler.INSTANCE.applyGiftState(
                        message, customAttachment
                    )
                    outMessage = giftMessage
                } else if (customAttachment is ChatGiftStateCustomMessage ||
                    customAttachment is UploadDialogCustomMessage ||
                    customAttachment is RateAppScoreTipCustomMessage ||
                    customAttachment is LevelUpCustomMessage ||
                    customAttachment is FireQuenchCustomMessage ||
                    customAttachment is FireLightCustomMessage ||
                    customAttachment is ShareDialogCustomMessage ||
                    customAttachment is ShareReadsCustomMessage ||
                    customAttachment is TeamGiftCustomMessage ||
                    customAttachment is TeamSuccessCustomMessage ||
                    customAttachment is TeamFailedCustomMessage
                ) {
                    outMessage = customAttachment
                }
            }
            // The value here is either null, one of the listed attachment types, or the
            // applyGiftState result. The cast requires each of these to be a
            // TorvalixCustomMessagePack, or it throws.
            return outMessage as TorvalixCustomMessagePack?
        }
        return null
    }

    /**
     * Rebuilds the tap action from pushPayload["hibee"]["action"]. Any missing or wrongly typed
     * level returns null, while missing fields inside the action map get defaults.
     */
    fun parseNoticeAction(message: IMMessage): NoticeActionData? {
        val pushPayload = message.pushPayload ?: return null
        val torvalixData = pushPayload["hibee"] as? HashMap<*, *> ?: return null
        @Suppress("UNCHECKED_CAST") val actionData = torvalixData["action"] as? HashMap<String, Any?> ?: return null
        // A type that is not an Int, including a Long or a string, becomes -1.
        val type = actionData["type"] as? Int
        val actionItem = NoticeActionData(type ?: -1)
        actionItem.passBeanText(actionData)
        // dialogHash sits beside "action" in the hibee map and is used only when passBeanText left
        // the dialog empty, so a dialog value inside the action wins.
        val dialogId = torvalixData["dialogHash"] as? String ?: ""
        if (TextUtils.isEmpty(actionItem.dialog)) {
            actionItem.dialog = dialogId
        }
        // Missing tracer gives -1 and missing traceHash gives an empty string, so neither field is
        // left null.
        val traceType = torvalixData["tracer"] as? Int // 推送追踪类型
        actionItem.tracer = traceType ?: -1
        val traceHash = torvalixData["traceHash"] as? String // 推送追踪hash
        actionItem.traceHash = traceHash ?: ""
        return actionItem
    }

    /**
     * Returns the sender name from the push payload, and as a side effect stores that push's
     * avatar under the sender account and session type. Null is returned, and the cache left as it
     * was, when the message or its hibee content map is missing.
     */
    fun getPushSenderName(message: IMMessage?): String? {
        if (message == null) {
            return null
        }
        val pushData = parsePushUserInfo(message) ?: return null
        // Refresh the cached session avatar
        val account: String = message.fromAccount
        val sessionType: SessionTypeEnum = message.sessionType
        cacheSessionAvatar(account, sessionType, pushData.userAvatar)
        return pushData.userName
    }

    /**
     * Rebuilds the quoted message written by toReplyExtension. Each field falls back to an empty
     * string or 0 when missing or of another type; msgTimestamp must be a Long or it becomes 0.
     */
    fun parseReplyMessage(message: IMMessage): BaseChatMessage? {
        val messageExtension = message.remoteExtension ?: return null
        val replyMessageMap = messageExtension["replyMessage"]
        if (replyMessageMap !is Map<*, *>) return null
        val privateMsg = TorvalixTeamMessage(
            msgType = replyMessageMap["msgType"] as? String ?: "",
            fromAccount = replyMessageMap["fromAccount"] as? String ?: "",
            fromNick = replyMessageMap["fromNick"] as? String ?: "",
            ext = replyMessageMap["ext"] as? String ?: "",
            attach = replyMessageMap["attach"] as? String ?: "",
            body = replyMessageMap["body"] as? String ?: "",
            msgTimestamp = replyMessageMap["msgTimestamp"] as? Long ?: 0,
            msgId = replyMessageMap["msgId"] as? String ?: ""
        )
        // Only TEXT, IMAGE and CUSTOM are rebuilt. VIDEO and any other type end as
        // NoneChatMessage, which makes this method return null.
        val baseMessage = when {
            privateMsg.msgType == "TEXT" -> TextChatMessage(privateMsg.body)
            privateMsg.msgType == "IMAGE" -> {
                val imageValue = privateMsg.attach ?: ""
                var imageAttachment: ImageAttachment? = null
                // If parsing leaves imageAttachment null, both paths stay null and the branch
                // yields NoneChatMessage, so the assertions below are reached only with a parsed
                // attachment.
                tryCatchFinally({ imageAttachment = StringUtils.gson.fromJson(imageValue, ImageAttachment::class.java) })
                var imagePath: String? = null
                if (imageAttachment?.path.isNullOrEmpty().not()) {
                    imagePath = imageAttachment?.path
                } else if (imageAttachment?.thumbPath.isNullOrEmpty().not()) {
                    imagePath = imageAttachment?.thumbPath
                }
                if (imagePath.isNullOrEmpty()) {
                    NoneChatMessage()
                } else {
                    ImageChatMessage(
                        imagePath,
                        imageAttachment!!,
                        imageAttachment!!.width,
                        imageAttachment!!.height
                    )
                }
            }
            // The attach string is the type/data envelope. For example {"type":41,"data":{...}}
            // parses to ShareReadsCustomMessage and gives ShareReadsChatMessage.
            privateMsg.msgType == "CUSTOM" -> {
                val customStr = privateMsg.attach
                val pack = parseCustomPack(customStr)
                when (pack) {
                    null -> NoneChatMessage()
                    is ShareDialogCustomMessage -> {
                        ShareDialogChatMessage(pack.attachment)
                    }
                    is ShareReadsCustomMessage -> {
                        ShareReadsChatMessage(pack.attachment)
                    }
                    is ChatGiftCustomMessage -> {
                        PresentGiftChatMessage(pack.attachment)
                    }
                    is ChatGiftStateCustomMessage -> {
                        PresentGiftStateChatMessage(pack.attachment)
                    }
                    is TeamGiftCustomMessage -> {
                        TeamGiftChatMessage(pack.attachment)
                    }
                    is TeamSuccessCustomMessage -> {
                        CaptainSuccessMessage(pack.attachment)
                    }
                    else -> {
                        NoneChatMessage()
                    }
                }
            }
            else -> {
                NoneChatMessage()
            }
        }
        // Unlike toChatMessage, an unusable quote returns null instead of an empty model.
        // serverUUID is not set because the reply map holds no server id.
        if (baseMessage is NoneChatMessage) {
            return null
        }
        baseMessage.messageUUID = privateMsg.msgId
        baseMessage.timeStamp = privateMsg.msgTimestamp
        baseMessage.chatAccount = privateMsg.fromAccount
        return baseMessage
    }

    /**
     * Builds a "name : text" preview for a team message. Text bodies go through
     * CommentTextShowHelper, known custom packs become fixed strings, unparsed or unknown packs
     * show the raw body, and other types show "[UNKNOWN]".
     */
    fun buildTeamMessageShowText(privateMsg: TorvalixTeamMessage?): String {
        var name = ""
        var text = ""
        if (privateMsg == null) {
            return ""
        }
        when (privateMsg.msgType) {
            "TEXT" -> {
                text = CommentTextShowHelper.convertCommentSpanText(
                    privateMsg.body
                ).toString()
            }
            "CUSTOM" -> {
                val customStr = privateMsg.attach
                // Unlike buildRecentContactText, TeamGiftCustomMessage also maps to the gift
                // string here.
                val pack = parseCustomPack(customStr)
                text = when (pack) {
                    null -> privateMsg.body
                    is ShareDialogCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_dialog)
                    is ShareReadsCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_shadowing)
                    is ChatGiftCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_gift)
                    is ChatGiftStateCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_gift)
                    is TeamGiftCustomMessage -> TorvalixDataManage.getStringById(R.string.push_chatting_gift)
                    else -> privateMsg.body
                }
            }
            else -> {
                // 未知类型的消息
                text = "[UNKNOWN]"
            }
        }

        // 自带的昵称优先使用
        name = if (!TextUtils.isEmpty(privateMsg.fromNick)) {
            privateMsg.fromNick
        } else {
            // 从 ext 的 userInfo 中取名称
            val ext = privateMsg.ext ?: ""
            // ext is a JSON string holding a userInfo map. If it cannot be parsed, senderInfo
            // stays null, the name is empty, and the preview is just the text.
            var senderInfo: TorvalixTeamMessageExtInfo? = null
            tryCatchFinally({ senderInfo = StringUtils.gson.fromJson(ext, TorvalixTeamMessageExtInfo::class.java) })
            val userInfoMap = senderInfo?.userInfo
            val senderName = userInfoMap?.get("name") as? String ?: ""
            val senderCountry = userInfoMap?.get("country") as? String ?: ""
            // The order is: no userInfo map gives an empty name; a non-empty name is used as is;
            // otherwise a generated name is built from the country. For example userInfo
            // {"name":"","country":"X"} gives getUsernameText(context, "X").
            if (userInfoMap == null) {
                ""
            } else if (senderName.isNotEmpty()) {
                senderName
            } else {
                // Generate custom nicknames if they don't already exist
                TorvalixDataManage.getUsernameText(
                    AppGlobals.currentActivity ?: AppGlobals.gContext,
                    senderCountry
                )
            }
        }
        // For example fromNick "Kim" and body "hi" give "Kim : hi"; with an empty name only "hi"
        // is returned.
        return if (name.isNotEmpty()) {
            "${name} : ${text}"
        } else {
            text
        }
    }

    // 扩展可展示的消息体
    fun toReplyExtension(
        sourceMsg: BaseChatMessage,
        userInfo: ChatUserData?
    ): HashMap<String, Any?> {
        // Keys match exactly what parseReplyMessage and parseReplyUserInfo read, so renaming one
        // side breaks the other.
        val builder = HashMap<String, Any?>()
        // Every class besides text, image and video is labelled CUSTOM, even when no attach branch
        // below writes data for it.
        builder["msgType"] = when (sourceMsg) {
            is TextChatMessage -> "TEXT"
            is ImageChatMessage -> "IMAGE"
            is VideoChatMessage -> "VIDEO"
            else -> "CUSTOM"
        }
        builder["fromAccount"] = sourceMsg.chatAccount
        builder["fromNick"] = userInfo?.userName ?: ""
        builder["msgTimestamp"] = sourceMsg.timeStamp
        builder["msgId"] = sourceMsg.messageUUID
        // ext is written only when userInfo is given. Without it, parseReplyUserInfo finds no ext
        // string and returns null.
        if (userInfo != null) {
            val extList = HashMap<String, Any?>()
            extList["userInfo"] = buildUserInfoMap(
                userInfo.userHash,
                userInfo.userName,
                userInfo.userCountry,
                userInfo.userAvatar
            )
            // ext is stored here as a JSON string, keyed "userInfo", holding the buildUserInfoMap
            // fields.
            builder["ext"] = StringUtils.toJson(extList)
        }
        // attach 真实保存的信息
        if (sourceMsg is TextChatMessage) {
            // Text keeps its content in body and has no attach. Every other kind keeps its data in
            // attach, and body stays absent.
            builder["body"] = sourceMsg.text
        } else if (sourceMsg is ImageChatMessage) {
            builder["attach"] = StringUtils.toJson(sourceMsg.imageAttach)
        } else if (sourceMsg is VideoChatMessage) {
            builder["attach"] = StringUtils.toJson(sourceMsg.attach)
        } else if (sourceMsg is ShareDialogChatMessage) {
            // The type codes written here (40, 41, 51, 61) are the ones parseCustomPack maps back
            // to ShareDialog, ShareReads, TeamGift and TeamSuccess packs, so these quotes survive
            // the round trip.
            val pack = JSONObject()
            pack["type"] = 40
            // The data is serialised and parsed again so that it nests as a JSON object inside the
            // envelope, not as a quoted string.
            pack["data"] = JSONObject.parseObject(StringUtils.toJson(sourceMsg.dialogData))
            builder["attach"] = StringUtils.toJson(pack)
        } else if (sourceMsg is ShareReadsChatMessage) {
            val pack = JSONObject()
            pack["type"] = 41
            pack["data"] = JSONObject.parseObject(StringUtils.toJson(sourceMsg.readsData))
            builder["attach"] = StringUtils.toJson(pack)
        } else if (sourceMsg is TeamGiftChatMessage) {
            val pack = JSONObject()
            pack["type"] = 51
            pack["data"] = JSONObject.parseObject(StringUtils.toJson(sourceMsg.giftData))
            builder["attach"] = StringUtils.toJson(pack)
        } else if (sourceMsg is CaptainSuccessMessage) {
            val pack = JSONObject()
            pack["type"] = 61
            pack["data"] =
                JSONObject.parseObject(StringUtils.toJson(sourceMsg.pushCrewSuccessData))
            builder["attach"] = StringUtils.toJson(pack)
        }
        return builder
    }

    /**
     * Builds the four-key map (hash, name, country, imgThumb) that parseUserInfo and
     * parseReplyUserInfo read back.
     */
    fun buildUserInfoMap(
        userHash: String,
        userName: String,
        userCountry: String,
        userImgThumb: String
    ): HashMap<String, Any?> {
        val builder = HashMap<String, Any?>()
        builder["hash"] = userHash
        builder["name"] = userName
        builder["country"] = userCountry
        builder["imgThumb"] = userImgThumb
        return builder
    }

    /**
     * Returns the stored avatar only when both account and session type match the latest cached
     * entry; any other pair, or an empty cache, gives null.
     */
    fun getCachedAvatarPath(account: String, sessionType: SessionTypeEnum): String? {
        return if (cachedSessionInfo?.first == account &&
            cachedSessionInfo?.second?.first == sessionType
        ) {
            cachedSessionInfo?.second?.second
        } else null
    }

    /**
     * Replaces the single cached entry; an empty avatarPath is stored as is.
     */
    fun cacheSessionAvatar(account: String, sessionType: SessionTypeEnum, avatarPath: String) {
        cachedSessionInfo = Pair(account, Pair(sessionType, avatarPath))
    }


    /**
     * Writes the same envelope that parseCustomPack reads. With null data the "data" key is left
     * out, and parsing gives a pack built with null data.
     */
    fun buildPackJsonString(type: Int, data: JSONObject?): String {
        val jsonObject = JSONObject()
        jsonObject["type"] = type
        if (data != null) {
            jsonObject["data"] = data
        }
        return jsonObject.toJSONString()
    }

    /**
     * Null or empty input returns null before parsing. The input must otherwise be JSON text that
     * fastjson can parse into an object.
     */
    fun parseCustomPack(string: String?): TorvalixCustomMessagePack? {
        string ?: return null
        if (TextUtils.isEmpty(string)) {
            return null
        }
        val pushMsg = JSONObject.parseObject(string)
        pushMsg ?: return null
        ChunkedLogger.verbose("TorvalixMessageManager", "=== pushMsg:${pushMsg}")
        // getIntValue gives 0 when "type" is missing, and 0 is not in the table below, so such an
        // envelope yields null.
        val id = pushMsg.getIntValue("type")
        val data = pushMsg.getJSONObject("data")
        // For example {"type":3,"data":{...}} gives ChatGiftCustomMessage. A missing "data" object
        // is passed on as null to the pack constructor.
        return when (id) {
            3 -> ChatGiftCustomMessage(data)
            4 -> ChatGiftStateCustomMessage(data)
            10 -> UploadDialogCustomMessage(data)
            11 -> RateAppScoreTipCustomMessage(data)
            20 -> LevelUpCustomMessage(data)
            30 -> FireQuenchCustomMessage(data)
            31 -> FireLightCustomMessage(data)
            40 -> ShareDialogCustomMessage(data)
            41 -> ShareReadsCustomMessage(data)
            51 -> TeamGiftCustomMessage(data)
            61 -> TeamSuccessCustomMessage(data)
            62 -> TeamFailedCustomMessage(data)
            else -> null
        }
    }

    /**
     * Reads the map that attachUserInfo stores. Missing fields become empty strings, and the
     * avatar path goes through AppUrls.getSharedFileUrl before use.
     */
    fun parseUserInfo(message: IMMessage): ChatUserData? {
        val messageExtension = message.remoteExtension ?: return null
        val userInfoMap = messageExtension["userInfo"]
        if (userInfoMap !is Map<*, *>) return null
        val userHash = userInfoMap["hash"] as? String ?: ""
        val userName = userInfoMap["name"] as? String ?: ""
        val userCountry = userInfoMap["country"] as? String ?: ""
        val userImgThumb = userInfoMap["imgThumb"] as? String ?: ""
        val userData = ChatUserData(
            userHash,
            userName,
            userCountry,
            AppUrls.getSharedFileUrl(userImgThumb),
            HashMap()
        )
        userData.timeStamp = message.time
        // An empty hash makes the whole result null, even when name or avatar are present.
        if (TextUtils.isEmpty(userData.userHash)) {
            return null
        }
        return userData
    }

    /**
     * Reads the quoted sender from the ext string that toReplyExtension writes, and rejects the
     * result when its hash is empty.
     */
    fun parseReplyUserInfo(message: IMMessage): ChatUserData? {
        val messageExtension = message.remoteExtension ?: return null
        val replyMessageMap = messageExtension["replyMessage"]
        if (replyMessageMap !is Map<*, *>) return null
        // Here ext must be a JSON string, as toReplyExtension stores it. A map-valued ext makes
        // this method return null.
        val extInfoStr = replyMessageMap["ext"] as? String ?: return null
        var teamExtInfo: TorvalixTeamMessageExtInfo? = null
        tryCatchFinally({ teamExtInfo = StringUtils.gson.fromJson(extInfoStr, TorvalixTeamMessageExtInfo::class.java) })
        return if (teamExtInfo == null) null else {
            val userInfoMap = teamExtInfo!!.userInfo ?: return null
            val userHash = userInfoMap["hash"] as? String ?: ""
            val userName = userInfoMap["name"] as? String ?: ""
            val userCountry = userInfoMap["country"] as? String ?: ""
            val userImgThumb = userInfoMap["imgThumb"] as? String ?: ""
            val userData = ChatUserData(
                userHash,
                userName,
                userCountry,
                AppUrls.getSharedFileUrl(userImgThumb),
                HashMap()
            )
            // The timestamp comes from the message that carries the reply, not from the quoted
            // message.
            userData.timeStamp = message.time
            if (TextUtils.isEmpty(userData.userHash)) {
                null
            } else userData
        }
    }

    /**
     * Reads what attachPushContent stores. The hash is always empty, so this data cannot pass the
     * empty-hash check that parseUserInfo applies.
     */
    fun parsePushUserInfo(message: IMMessage): ChatUserData? {
        val pushPayload = message.pushPayload ?: return null
        val torvalixData = pushPayload["hibee"] as? HashMap<*, *> ?: return null
        // The content map must be a HashMap; any other map type makes the method return null.
        val contentData = torvalixData["content"] as? HashMap<*, *> ?: return null
        val userName = contentData["name"] as? String ?: ""
        val userAvatar = contentData["avatar"] as? String ?: ""
        // 国家使用默认值
        return ChatUserData(
            userHash = "", userName = userName, userAvatar = userAvatar, extensionMap = HashMap()
        )
    }
}
