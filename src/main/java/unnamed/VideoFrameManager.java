package unnamed;

import io.agora.rtc2.video.IVideoFrameObserver;

/**
 * The RTC engine's frame observer: captured frames go to the face renderer while it is enabled;
 * its callback hears when the renderer's surface appears and goes (the engine here captures none).
 */
public final class VideoFrameManager implements IVideoFrameObserver {
    private static volatile VideoFrameManager instance;

    private Callback callback;
    private boolean enabled;
    private boolean surfaceCreated;

    public interface Callback {
        void onSurfaceCreated();

        void onSurfaceDestroyed();
    }

    private VideoFrameManager() {
    }

    public static VideoFrameManager getInstance() {
        if (instance == null) {
            synchronized (VideoFrameManager.class) {
                if (instance == null) {
                    instance = new VideoFrameManager();
                }
            }
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Ends the preview surface (telling the callback) and forgets the callback. */
    public void release() {
        if (surfaceCreated && callback != null) callback.onSurfaceDestroyed();
        surfaceCreated = false;
        callback = null;
        enabled = false;
    }
}
