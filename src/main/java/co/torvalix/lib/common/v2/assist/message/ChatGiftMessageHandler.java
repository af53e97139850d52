/*
 * Keeps the stored status of gift messages in step with later gift-state messages. The listener
 * passes each incoming message to handleGiftStateMessage. That method finds the gift message the
 * state refers to, either by id or by scanning local chat history for the same claim hash.
 * updateGiftStatus then stores the new status in that message's local extension, and
 * applyGiftState reads the stored value back into a parsed gift message's attachment.
 */
package co.torvalix.lib.common.v2.assist.message;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ChatGiftMessageHandler {
    public static final ChatGiftMessageHandler INSTANCE = new ChatGiftMessageHandler();
    /**
     * Empty batches are ignored; otherwise messages are handled one by one in list order.
     */
    public static final ChatEngine.MessageObserver messageListener = new ChatEngine.MessageObserver() {
        @Override
        public void onMessages(List messages) {
            if (messages.isEmpty()) {
                return;
            }

            for (IMMessage message : (List<IMMessage>) messages) {
                ChatGiftMessageHandler.dispatch(ChatGiftMessageHandler.INSTANCE, message);
            }
        }
    };

    /**
     * 将消息本地扩展中保存的礼物状态写回礼物消息的附件。
     */
    public final ChatGiftCustomMessage applyGiftState(
            IMMessage message,
            ChatGiftCustomMessage customMessage
    ) {
        // Only an Integer under the state key is applied. A missing extension, a missing key or a
        // value of another type leaves the attachment unchanged, and the same object is returned
        // either way.
        Map<String, Object> localExtension = message.getLocalExtension();
        Object stateValue = localExtension != null
                ? localExtension.get("LOCAL_CUSTOM_GIFT_MESSAGE_STATE")
                : null;
        Integer state = stateValue instanceof Integer ? (Integer) stateValue : null;
        if (state != null) {
            ChatGiftAttachmentData attachment = customMessage.getAttachment();
            if (attachment != null) {
                attachment.setStatus(state);
            }
            if (attachment != null) {
                customMessage.setAttachment(attachment);
            }
        }
        return customMessage;
    }

    public final void handleGiftStateMessage(IMMessage message) {
        if (message == null) return;
        // Messages that are not gift-state messages, or that have no attachment, are dropped
        // without effect.
        TorvalixCustomMessagePack customMessagePack = TorvalixMessageManager.INSTANCE.getCustomMessagePack(message);
        if (customMessagePack == null) return;
        if (!(customMessagePack instanceof ChatGiftStateCustomMessage)) return;
        ChatGiftStateAttachmentData attachment =
                ((ChatGiftStateCustomMessage) customMessagePack).getAttachment();
        if (attachment == null) return;
        // An empty id here makes updateGiftStatus return without any change.
        String giftMessageId = resolveGiftMessageId(attachment);
        updateGiftStatus(attachment.getStatus(), giftMessageId);
    }

    /**
     * True when the hash equals the sender or the receiver hash of a gift-state message. An empty
     * hash, a null message, another message type or a missing attachment gives false.
     */
    public final boolean isGiftSentOrReceivedBy(
            String chatUserHash,
            IMMessage message
    ) {
        if (TextUtils.isEmpty(chatUserHash)) return false;
        if (message == null) return false;
        TorvalixCustomMessagePack customMessagePack = TorvalixMessageManager.INSTANCE.getCustomMessagePack(message);
        if (customMessagePack == null) return false;
        if (!(customMessagePack instanceof ChatGiftStateCustomMessage)) return false;
        ChatGiftStateAttachmentData attachment =
                ((ChatGiftStateCustomMessage) customMessagePack).getAttachment();
        if (attachment == null) return false;
        return Objects.equals(chatUserHash, attachment.getSenderHash())
                || Objects.equals(chatUserHash, attachment.getReceiverHash());
    }

    public final String resolveGiftMessageId(ChatGiftStateAttachmentData attachment) {
        String giftMessageId = attachment.getGiftMessageId();
        // A gift-state message that already names its gift message is used as is; otherwise a
        // claim hash is needed to search.
        if (!TextUtils.isEmpty(giftMessageId)) return giftMessageId;
        if (TextUtils.isEmpty(attachment.getClaimHash())) return giftMessageId;
        String currentUserHash = AppGlobals.Session.getUserPre().getUserHash();
        String counterpartyHash;
        // The chat to search is the other party as seen by the current user. If the user is sender
        // A and the receiver is B, the chat with B is scanned. If the user is neither party, the
        // unchanged id comes back.
        if (Objects.equals(currentUserHash, attachment.getSenderHash())) {
            counterpartyHash = attachment.getReceiverHash();
        } else {
            if (!Objects.equals(currentUserHash, attachment.getReceiverHash())) return giftMessageId;
            counterpartyHash = attachment.getSenderHash();
        }
        if (TextUtils.isEmpty(counterpartyHash)) return giftMessageId;

        String chatAccount = TorvalixAccountManage.INSTANCE.convertHash2ChatAccount(counterpartyHash);
        IMMessage anchor = null;
        // Pages through the P2P history, starting from a null anchor; each later query passes the
        // last message of the previous batch as anchor. The first gift message with the same claim
        // hash wins, and its uuid is returned, or "" if it is null. An empty batch ends the search
        // with the original id.
        while (true) {
            List localMessages =
                    ChatEngine.INSTANCE.queryChatMessages(chatAccount, anchor, SessionTypeEnum.P2P);
            anchor = !localMessages.isEmpty()
                    ? (IMMessage) localMessages.get(localMessages.size() - 1)
                    : null;
            for (IMMessage localMessage : (List<IMMessage>) localMessages) {
                if (localMessage == null) continue;
                TorvalixCustomMessagePack localCustomMessagePack =
                        TorvalixMessageManager.INSTANCE.getCustomMessagePack(localMessage);
                if (localCustomMessagePack == null) continue;
                if (!(localCustomMessagePack instanceof ChatGiftCustomMessage)) continue;
                ChatGiftAttachmentData localAttachment =
                        ((ChatGiftCustomMessage) localCustomMessagePack).getAttachment();
                if (localAttachment == null) continue;
                if (!Objects.equals(localAttachment.getClaimHash(), attachment.getClaimHash())) continue;
                String uuid = localMessage.getUuid();
                return uuid != null ? uuid : "";
            }
            // 本地消息已全部查完
            if (localMessages.isEmpty()) break;
        }
        return giftMessageId;
    }

    public final void updateGiftStatus(
            int status,
            String messageUuid
    ) {
        // Unknown ids, non-custom or non-gift messages, and a status equal to the current one all
        // return before any update.
        if (TextUtils.isEmpty(messageUuid)) return;
        IMMessage message = ChatEngine.INSTANCE.getMessage4UUID(messageUuid);
        if (message == null) return;
        if (message.getMsgType() != MsgTypeEnum.custom) return;
        TorvalixCustomMessagePack customMessagePack = TorvalixMessageManager.INSTANCE.getCustomMessagePack(message);
        if (customMessagePack == null) return;
        if (!(customMessagePack instanceof ChatGiftCustomMessage)) return;
        ChatGiftAttachmentData attachment = ((ChatGiftCustomMessage) customMessagePack).getAttachment();
        if (attachment == null) return;
        if (attachment.getStatus() == status) return;

        // The extension is rebuilt as a new map holding the existing entries, so other local keys
        // survive. The status goes in as a boxed Integer, the type applyGiftState checks for.
        HashMap<String, Object> localExtension = new HashMap<>();
        if (message.getLocalExtension() != null) {
            for (String key : message.getLocalExtension().keySet()) {
                localExtension.put(key, message.getLocalExtension().get(key));
            }
        }
        if (localExtension.containsKey("LOCAL_CUSTOM_GIFT_MESSAGE_STATE")) {
            localExtension.remove("LOCAL_CUSTOM_GIFT_MESSAGE_STATE");
        }
        localExtension.put("LOCAL_CUSTOM_GIFT_MESSAGE_STATE", status);
        message.setLocalExtension(localExtension);
        ChatEngine.INSTANCE.updateMessage(message);
    }

    public static final void dispatch(ChatGiftMessageHandler handler, IMMessage message) {
        handler.handleGiftStateMessage(message);
    }

    public final void registerMessageListener() {
        ChatEngine.INSTANCE.registerMessageObserver(messageListener, true);
    }
}
