package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/* Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API): a camera is a device, so the view shows nothing and records nothing. */
public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private SessionType sessionType = SessionType.PICTURE;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    /** No camera here: nothing opens. */
    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        listeners.clear();
    }

    /** No camera here: nothing is recorded, so no video is ever reported taken. */
    public void startCapturingVideo(File file) {
    }

    public void stopCapturingVideo() {
    }

    public boolean isCapturingVideo() {
        return false;
    }
}
