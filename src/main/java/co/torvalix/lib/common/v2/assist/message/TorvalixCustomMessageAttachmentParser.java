/*
 * Implements the IM SDK's MsgAttachmentParser contract; whatever parseCustomPack returns for the
 * raw string becomes the message's attachment.
 */
package co.torvalix.lib.common.v2.assist.message;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Hands the raw attachment JSON to TorvalixMessageManager.parseCustomPack.
 */
public final class TorvalixCustomMessageAttachmentParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String json) {
        return TorvalixMessageManager.INSTANCE.parseCustomPack(json);
    }
}
