package unnamed;

import com.faceunity.core.faceunity.FURenderKit;

/**
 * The face renderer of the call screens (FaceUnity): it follows the device rotation and reports
 * tracking to one listener while the preview surface exists.
 */
public final class FURenderer {
    private static volatile FURenderer instance;

    private FaceTrackCallback listener;
    private int rotation;
    private boolean active;

    private FURenderer() {
    }

    public static FURenderer getInstance() {
        if (instance == null) {
            synchronized (FURenderer.class) {
                if (instance == null) {
                    instance = new FURenderer();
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
