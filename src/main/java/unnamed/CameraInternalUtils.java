/*
 * Static helpers around a CameraInternal that wrap it in a one-element ordered set, fetch its
 * internal control and info objects, or return an empty camera config.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraInternal;

import java.util.Collections;
import java.util.LinkedHashSet;

public abstract class CameraInternalUtils {

    public static LinkedHashSet wrapInSet(final CameraInternal cameraInternal) {
        return new LinkedHashSet(Collections.singleton(cameraInternal));
    }

    public static CameraControl getCameraControl(CameraInternal cameraInternal) {
        return cameraInternal.getCameraControlInternal();
    }

    public static CameraInfo getCameraInfo(CameraInternal cameraInternal) {
        return cameraInternal.getCameraInfoInternal();
    }

    /**
     * Empty body, so the camera's enabled state is not touched by this call.
     */
    public static void setCameraEnabled(final CameraInternal cameraInternal,
            final boolean enabled) {
    }

    /**
     * The camera argument is ignored, and the result is always the library's empty config.
     */
    public static CameraConfig emptyCameraConfig(final CameraInternal cameraInternal) {
        return CameraConfigs.emptyConfig();
    }

    /**
     * Empty body; the config is not applied to the camera.
     */
    public static void applyConfig(final CameraInternal cameraInternal, CameraConfig config) {
    }
}
