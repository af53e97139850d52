// Stand-in for the Agora RTC SDK (io.agora.rtc2), which cannot be had here: joining and leaving
// a channel succeed, no media is captured, sent or received, and no remote user ever appears.
package io.agora.rtc2;

import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/** Every call is accepted (0) and does nothing. */
public class RtcEngine {
    private static RtcEngine instance;

    private RtcEngine() {
    }

    /**
     * The config is ignored and the same engine comes back until destroy(); the SDK's create reads
     * the app id and event handler from it and may throw.
     */
    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (instance == null) instance = new RtcEngine();
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * Gives only the code after a fixed word, not the SDK's text for the error.
     */
    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) { return 0; }
    public int leaveChannel() { return 0; }
    public int renewToken(String token) { return 0; }
    public int setClientRole(int role, ClientRoleOptions options) { return 0; }
    public int enableVideo() { return 0; }
    public int enableAudio() { return 0; }
    public int disableAudio() { return 0; }
    public int enableLocalVideo(boolean enabled) { return 0; }
    public int muteLocalAudioStream(boolean muted) { return 0; }
    public int muteAllRemoteAudioStreams(boolean muted) { return 0; }
    public int switchCamera() { return 0; }
    public int startPreview() { return 0; }
    public int enableFaceDetection(boolean enabled) { return 0; }
    public int setParameters(String parameters) { return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { return 0; }
    public int setLocalRenderMode(int renderMode, int mirrorMode) { return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) { return 0; }
    public boolean registerVideoFrameObserver(IVideoFrameObserver observer) { return true; }
}
