/*
 * Chat message carrying a gift attachment payload set once in the constructor. All other fields
 * come from BaseChatMessage and keep their defaults until they are set.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.assist.message.ChatGiftAttachmentData;

@StabilityInferred(parameters = 0)
public final class PresentGiftChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final ChatGiftAttachmentData giftData;

    public final ChatGiftAttachmentData getGiftData() {
        return this.giftData;
    }

    public PresentGiftChatMessage(ChatGiftAttachmentData giftData) {
        super();
        this.giftData = giftData;
    }
}
