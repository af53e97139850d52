package unnamed;

import co.torvalix.lib.common.v2.assist.message.ChatGiftAttachmentData;

/** Told when the user taps to claim a present received in a one-to-one chat. */
public interface GiftCallback {
    void onClaimGift(ChatGiftAttachmentData data, String messageUUID);
}
