/*
 * Chat message that shares a dialog. The shared data is fixed at construction, while
 * masterUserAccount starts as "" and can be set later. Base fields keep their defaults, such as
 * SENDING status, until callers change them.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ShareDialogChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final ChatShareDialogData dialogData;
    private String masterUserAccount;

    public final ChatShareDialogData getDialogData() {
        return this.dialogData;
    }

    public final String getMasterUserAccount() {
        return this.masterUserAccount;
    }

    public final void setMasterUserAccount(String masterUserAccount) {
        this.masterUserAccount = masterUserAccount;
    }

    public ShareDialogChatMessage(ChatShareDialogData dialogData) {
        super();
        this.dialogData = dialogData;
        this.masterUserAccount = "";
    }
}
