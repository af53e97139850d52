// Stand-in for the Agora RTC SDK (io.agora.rtc2), which cannot be had here: joining and leaving
// a channel succeed, no media is captured, sent or received, and no remote user ever appears.
package io.agora.rtc2;

/** Engine callbacks; this engine never calls any. */
public abstract class IRtcEngineEventHandler {
    public static class AgoraFacePositionInfo {
        public int x;
        public int y;
        public int width;
        public int height;
        public int distance;
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    public void onFacePositionChanged(int imageWidth, int imageHeight, AgoraFacePositionInfo[] faces) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onUserEnableLocalVideo(int uid, boolean enabled) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }
}
