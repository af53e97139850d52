/*
 * Chat message wrapping a team notice card fixed at construction. Its localTransText starts as ""
 * and is filled through the setter, so an empty value means no text has been set yet.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TeamNoticeCardChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final TeamSpaceNoticeCard noticeData;
    private String localTransText;

    public final TeamSpaceNoticeCard getNoticeData() {
        return this.noticeData;
    }

    public final String getLocalTransText() {
        return this.localTransText;
    }

    public final void setLocalTransText(String localTransText) {
        this.localTransText = localTransText;
    }

    public TeamNoticeCardChatMessage(TeamSpaceNoticeCard noticeData) {
        super();
        this.noticeData = noticeData;
        this.localTransText = "";
    }
}
