package unnamed;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

/** What the face renderer reports while it tracks the camera frames of a call. */
public interface FaceTrackCallback {
    void onFacePosition(double centerX, double centerY);

    void onTrackStatusChanged(FUAIProcessorEnum type, int status);
}
