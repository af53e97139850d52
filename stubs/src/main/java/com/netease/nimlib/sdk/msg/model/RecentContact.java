// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** One conversation: its newest message and how many of its messages are unread. */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    long getTime();

    int getUnreadCount();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();
}
