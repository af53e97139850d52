/*
 * Chat message that shares reads data. The data is fixed at construction, while masterUserAccount
 * starts as "" and can be set later. Base fields keep their defaults, such as SENDING status,
 * until callers change them.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ShareReadsChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final ChatShareReadsData readsData;
    private String masterUserAccount;

    public final String getMasterUserAccount() {
        return this.masterUserAccount;
    }

    public final void setMasterUserAccount(String masterUserAccount) {
        this.masterUserAccount = masterUserAccount;
    }

    public final ChatShareReadsData getReadsData() {
        return this.readsData;
    }

    public ShareReadsChatMessage(ChatShareReadsData readsData) {
        super();
        this.readsData = readsData;
        this.masterUserAccount = "";
    }
}
