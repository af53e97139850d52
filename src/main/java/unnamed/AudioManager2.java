package unnamed;

import com.faceunity.core.faceunity.FURenderKit;

/**
 * The face renderer of the call screens (FaceUnity): it follows the device rotation and reports
 * tracking to one listener while the preview surface exists.
 */
public final class AudioManager2 {
    private static volatile AudioManager2 instance;

    private FaceTrackCallback listener;
    private int rotation;
    private boolean active;

    private AudioManager2() {
    }

    public static AudioManager2 getInstance() {
        if (instance == null) {
            synchronized (AudioManager2.class) {
                if (instance == null) {
                    instance = new AudioManager2();
                }
            }
        }
        return instance;
    }

    /** The broadcaster's frames go through the renderer from now on. */
    public void activate() {
        active = true;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void attachListener(FaceTrackCallback listener) {
        this.listener = listener;
    }

    /** Drops the listener and frees the render kit; activate() starts it again. */
    public void release() {
        listener = null;
        active = false;
        FURenderKit.getInstance().release();
    }
}
