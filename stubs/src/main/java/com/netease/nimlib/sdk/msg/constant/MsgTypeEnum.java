// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, avchat, notification, tip, robot, nrtc_netcall, custom
}
