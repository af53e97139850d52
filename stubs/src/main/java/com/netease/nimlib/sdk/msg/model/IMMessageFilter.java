// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk.msg.model;

/** Decides which received messages are dropped before they are stored. */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
