/*
 * Builds a camera2 SessionConfiguration by passing the session type, output configurations,
 * executor and state callback straight to its constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class CameraSessionConfigs {
    public static SessionConfiguration createSessionConfiguration(
            int sessionType,
            List outputConfigs,
            Executor executor, CameraCaptureSession.StateCallback cb
    ) {
        return new SessionConfiguration(sessionType, outputConfigs, executor, cb);
    }

}
