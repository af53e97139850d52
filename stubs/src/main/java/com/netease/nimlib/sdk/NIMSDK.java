// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

/**
 * Each getter here returns the same LocalNim object, which implements all of these interfaces; the
 * SDK instead returns a separate service object per interface.
 */
public final class NIMSDK {
    private NIMSDK() {
    }

    public static MsgService getMsgService() {
        return LocalNim.get();
    }

    public static MsgServiceObserve getMsgServiceObserve() {
        return LocalNim.get();
    }

    public static UserService getUserService() {
        return LocalNim.get();
    }

    public static TeamService getTeamService() {
        return LocalNim.get();
    }

    public static FriendService getFriendService() {
        return LocalNim.get();
    }

    public static AuthService getAuthService() {
        return LocalNim.get();
    }

    public static SdkLifecycleObserver getSdkLifecycleObserve() {
        return LocalNim.get();
    }
}
