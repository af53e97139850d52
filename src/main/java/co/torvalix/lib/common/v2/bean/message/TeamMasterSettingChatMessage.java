/*
 * Chat message holding two booleans, settingFlag and inviteFlag. The constructor sets them
 * together, and each setter changes one on its own. It carries no text or attachment, so anything
 * shown for it comes from these flags and the base message fields.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TeamMasterSettingChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private boolean settingFlag;
    private boolean inviteFlag;

    public final boolean getSettingFlag() {
        return this.settingFlag;
    }

    public final void setSettingFlag(boolean settingFlag) {
        this.settingFlag = settingFlag;
    }

    public final boolean getInviteFlag() {
        return this.inviteFlag;
    }

    public final void setInviteFlag(boolean inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public TeamMasterSettingChatMessage(boolean settingFlag, boolean inviteFlag) {
        super();
        this.settingFlag = settingFlag;
        this.inviteFlag = inviteFlag;
    }
}
