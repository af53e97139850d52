// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public String notificationSound;
    public NotificationFoldStyle notificationFoldStyle;
}
