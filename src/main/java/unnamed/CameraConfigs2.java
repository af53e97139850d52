/*
 * getCameraConfig returns null for every input and ignores both arguments; the static block only
 * reads CameraConfigProvider.EMPTY into a local that is discarded.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigProvider;

public abstract class CameraConfigs2 {
    // Touches the empty provider when this class is initialised.
    static {
        CameraConfigProvider provider = CameraConfigProvider.EMPTY;
    }

    public static CameraConfig getCameraConfig(CameraInfo cameraInfo, Context context) {
        return null;
    }
}
