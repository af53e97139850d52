/*
 * Chat message carrying a gift state attachment, fixed at construction, next to the base message
 * fields. It holds only the state data, and no setter can replace it.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.assist.message.ChatGiftStateAttachmentData;

@StabilityInferred(parameters = 0)
public final class PresentGiftStateChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final ChatGiftStateAttachmentData giftStateData;

    public final ChatGiftStateAttachmentData getGiftStateData() {
        return this.giftStateData;
    }

    public PresentGiftStateChatMessage(ChatGiftStateAttachmentData giftStateData) {
        super();
        this.giftStateData = giftStateData;
    }
}
