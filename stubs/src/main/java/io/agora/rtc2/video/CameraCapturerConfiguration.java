// Stand-in for the Agora RTC SDK (io.agora.rtc2), which cannot be had here: joining and leaving
// a channel succeed, no media is captured, sent or received, and no remote user ever appears.
package io.agora.rtc2.video;

public class CameraCapturerConfiguration {
    public static class CaptureFormat {
        public int width;
        public int height;
        public int fps;

        public CaptureFormat(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }
    }

    public CaptureFormat captureFormat;
    public Boolean followEncodeDimensionRatio;

    public CameraCapturerConfiguration(CaptureFormat captureFormat) {
        this.captureFormat = captureFormat;
    }
}
