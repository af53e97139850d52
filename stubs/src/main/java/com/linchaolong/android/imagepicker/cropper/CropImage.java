package com.linchaolong.android.imagepicker.cropper;

import android.graphics.Bitmap;

/* Stand-in for ImagePicker (com.linchaolong.android.imagepicker, not served): picks an image with the system picker or camera and crops it to the builder settings (centre crop to the aspect ratio, scaled to the requested size). */
public class CropImage {
    public static class ActivityBuilder {
        public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        public int quality = 90;
        public int width;
        public int height;
        public int aspectX = 1;
        public int aspectY = 1;
        public CropImageView.CropShape shape = CropImageView.CropShape.RECTANGLE;

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            this.shape = shape;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            this.aspectX = x;
            this.aspectY = y;
            return this;
        }
    }
}
