/*
 * A CameraX CameraFilter that delegates its identifier to CameraFilterDefaults.getIdentifier and
 * its filtering to CameraFilters.b, passing the camera list through unchanged.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class PassThroughCameraFilter implements CameraFilter {
    @Override
    public Identifier getIdentifier() {
        return CameraFilterDefaults.getIdentifier(this);
    }

    @Override
    public final List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        return CameraFilters.b(cameraInfos);
    }
}
