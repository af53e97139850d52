/*
 * Plain text chat message. The text is fixed at construction, while localTransText starts as ""
 * and holds text set later through its setter. All other state comes from BaseChatMessage.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TextChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final String text;
    private String localTransText;

    public final String getText() {
        return this.text;
    }

    public final String getLocalTransText() {
        return this.localTransText;
    }

    public final void setLocalTransText(String localTransText) {
        this.localTransText = localTransText;
    }

    public TextChatMessage(String text) {
        super();
        this.text = text;
        this.localTransText = "";
    }
}
