// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Starts the SDK; a login info given here logs in at once, as the SDK's auto-login does. */
public final class NIMClient {
    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        LocalNim.get().init(options);
        if (info != null) LocalNim.get().login(info);
    }

    /** Configures without starting: nothing is logged in until init. */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        LocalNim.get().init(options);
    }

    public static void toggleNotification(boolean on) {
        LocalNim.get().notificationOn = on;
    }

    public static void toggleRevokeMessageNotification(boolean on) {
        LocalNim.get().revokeNotificationOn = on;
    }
}
