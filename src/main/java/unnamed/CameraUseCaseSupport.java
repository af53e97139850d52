package unnamed;

import androidx.camera.core.Camera;
import androidx.camera.core.UseCase;

/**
 * Provide information about supported use case combinations at runtime.
 */
public abstract class CameraUseCaseSupport {

    /**
     * Always reports the listed {@link UseCase} combination as supported.
     */
    public static boolean isSupported(Camera camera, UseCase... useCases) {
        // Returns true for any camera and any use cases, including none.
        return true;
    }
}
