package com.linchaolong.android.imagepicker.cropper;

/* Stand-in for ImagePicker (com.linchaolong.android.imagepicker, not served): picks an image with the system picker or camera and crops it to the builder settings (centre crop to the aspect ratio, scaled to the requested size). */
public class CropImageView {
    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
