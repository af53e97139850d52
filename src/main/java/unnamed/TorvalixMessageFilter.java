package unnamed;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;

/**
 * Drops the chat SDK's own team notifications (joined, left, muted...) before they are stored:
 * the app shows team events through its own custom messages instead.
 */
public final class TorvalixMessageFilter implements IMMessageFilter {
    @Override
    public boolean shouldIgnore(IMMessage message) {
        return message.getMsgType() == MsgTypeEnum.notification;
    }
}
