// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.Map;
import java.util.UUID;

/** A message as one account's copy keeps it: sessionId is the other party (or the team). */
public final class LocalMessage implements IMMessage {
    String uuid = UUID.randomUUID().toString();
    long serverId;
    String sessionId;
    SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    String fromAccount;
    String fromNick;
    long time = System.currentTimeMillis();
    String content;
    MsgAttachment attachment;
    Map<String, Object> remoteExtension;
    Map<String, Object> localExtension;
    Map<String, Object> pushPayload;
    String pushContent;
    boolean enablePush = true;

    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.fromAccount = LocalNim.get().account;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The receiver's copy: the same message seen from the other side of the session. */
    LocalMessage copyFor(String sessionIdOfReceiver, MsgAttachment parsedAttachment) {
        LocalMessage copy = new LocalMessage(sessionIdOfReceiver, sessionType, msgType);
        copy.uuid = uuid;
        copy.serverId = serverId;
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.time = time;
        copy.content = content;
        copy.attachment = parsedAttachment;
        copy.remoteExtension = remoteExtension;
        copy.pushPayload = pushPayload;
        copy.pushContent = pushContent;
        copy.enablePush = enablePush;
        return copy;
    }

    @Override public String getUuid() { return uuid; }
    @Override public long getServerId() { return serverId; }
    @Override public String getSessionId() { return sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public String getFromNick() { return fromNick; }
    @Override public long getTime() { return time; }
    @Override public String getContent() { return content; }
    @Override public MsgAttachment getAttachment() { return attachment; }
    @Override public String getAttachStr() { return attachment == null ? null : attachment.toJson(false); }
    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
    @Override public Map<String, Object> getLocalExtension() { return localExtension; }
    @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
    @Override public Map<String, Object> getPushPayload() { return pushPayload; }
    @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
    @Override public String getPushContent() { return pushContent; }
    @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }

    @Override
    public String toString() {
        return "LocalMessage{" + uuid + " " + fromAccount + "->" + sessionId + " " + msgType + " " + content + "}";
    }
}
