/*
 * Team chat message carrying a gift attachment fixed at construction. The constructor sets
 * masterUserAccount to "", so it is null only if a setter passes null. All other state comes from
 * BaseChatMessage.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.assist.message.TeamGiftAttachmentData;

@StabilityInferred(parameters = 0)
public final class TeamGiftChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final TeamGiftAttachmentData giftData;
    private String masterUserAccount;

    public final TeamGiftAttachmentData getGiftData() {
        return this.giftData;
    }

    public final String getMasterUserAccount() {
        return this.masterUserAccount;
    }

    public final void setMasterUserAccount(String masterUserAccount) {
        this.masterUserAccount = masterUserAccount;
    }

    public TeamGiftChatMessage(TeamGiftAttachmentData giftData) {
        super();
        this.giftData = giftData;
        this.masterUserAccount = "";
    }
}
