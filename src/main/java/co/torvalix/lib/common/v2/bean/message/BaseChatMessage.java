/*
 * Common state for every chat message kind in this package: local and server ids, sender account,
 * timestamp, revoke data, delivery status, an optional reply target and display flags. Subclasses
 * add only their payload, so list code can read all of these through the base type. The defaults
 * are selfFlag and rightFlag true, status SENDING, strings "" and numbers 0.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class BaseChatMessage {

    public static final int $stable = 8;

    /**
     * Two ids are kept apart: this string and the long serverUUID, which stays 0 until it is set.
     */
    private String messageUUID = "";
    private long serverUUID;
    private String chatAccount = "";
    /**
     * selfFlag is set separately from rightFlag, and nothing in this class keeps the two in step.
     */
    private boolean selfFlag = true;
    private boolean rightFlag = true;
    private long timeStamp;
    /**
     * Revoke state is split between this account string and localRevokeFlag. Setting one leaves
     * the other unchanged.
     */
    private String localRevokeChatAccount = "";
    private boolean localRevokeFlag;
    /**
     * Starts at SENDING. The setter accepts any MessageStatus at any time, so no order of
     * transitions is enforced.
     */
    private MessageStatus messageStatus = MessageStatus.SENDING;
    /**
     * Holds another message of any subtype, so a reply target can itself have a reply target. Null
     * means there is no reply target.
     */
    private BaseChatMessage replyMessage;
    private int moreActionKind;
    private boolean showNameFlag;
    private boolean showTimestampFlag;
    /**
     * 是否为提醒信息
     */
    private boolean tipFlag;

    public final String getMessageUUID() {
        return this.messageUUID;
    }

    public final void setMessageUUID(String messageUUID) {
        this.messageUUID = messageUUID;
    }

    public final long getServerUUID() {
        return this.serverUUID;
    }

    public final void setServerUUID(long serverUUID) {
        this.serverUUID = serverUUID;
    }

    public final String getChatAccount() {
        return this.chatAccount;
    }

    public final void setChatAccount(String chatAccount) {
        this.chatAccount = chatAccount;
    }

    public final boolean getSelfFlag() {
        return this.selfFlag;
    }

    public final void setSelfFlag(boolean selfFlag) {
        this.selfFlag = selfFlag;
    }

    public final boolean getRightFlag() {
        return this.rightFlag;
    }

    public final void setRightFlag(boolean rightFlag) {
        this.rightFlag = rightFlag;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final String getLocalRevokeChatAccount() {
        return this.localRevokeChatAccount;
    }

    public final void setLocalRevokeChatAccount(String localRevokeChatAccount) {
        this.localRevokeChatAccount = localRevokeChatAccount;
    }

    public final boolean getLocalRevokeFlag() {
        return this.localRevokeFlag;
    }

    public final void setLocalRevokeFlag(boolean localRevokeFlag) {
        this.localRevokeFlag = localRevokeFlag;
    }

    public final MessageStatus getMessageStatus() {
        return this.messageStatus;
    }

    public final void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    public final BaseChatMessage getReplyMessage() {
        return this.replyMessage;
    }

    public final void setReplyMessage(BaseChatMessage replyMessage) {
        this.replyMessage = replyMessage;
    }

    public final int getMoreActionKind() {
        return this.moreActionKind;
    }

    public final void setMoreActionKind(int moreActionKind) {
        this.moreActionKind = moreActionKind;
    }

    public final boolean getShowNameFlag() {
        return this.showNameFlag;
    }

    public final void setShowNameFlag(boolean showNameFlag) {
        this.showNameFlag = showNameFlag;
    }

    public final boolean getShowTimestampFlag() {
        return this.showTimestampFlag;
    }

    public final void setShowTimestampFlag(boolean showTimestampFlag) {
        this.showTimestampFlag = showTimestampFlag;
    }

    public final boolean getTipFlag() {
        return this.tipFlag;
    }

    public final void setTipFlag(boolean tipFlag) {
        this.tipFlag = tipFlag;
    }
}
