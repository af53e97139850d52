package com.otaliastudios.cameraview;

/* Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API): a camera is a device, so the view shows nothing and records nothing. */
public enum Flash {
    OFF, ON, AUTO, TORCH
}
