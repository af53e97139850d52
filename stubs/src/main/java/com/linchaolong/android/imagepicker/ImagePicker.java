package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/* Stand-in for ImagePicker (com.linchaolong.android.imagepicker, not served): picks an image with the system picker or camera and crops it to the builder settings (centre crop to the aspect ratio, scaled to the requested size). */
public class ImagePicker {
    public static final int REQUEST_GALLERY = 0x3701;
    public static final int REQUEST_CAMERA = 0x3702;

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }

        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }

    private String title;
    private boolean cropImage;
    private Callback callback;
    private File cameraFile;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_GALLERY);
    }

    /**
     * No permission is asked for first, so onPermissionDenied is never called; the library checks
     * for permission before it starts the camera and reports a refusal through that callback.
     */
    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        cameraFile = new File(activity.getCacheDir(), "image_picker_camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (callback == null || resultCode != Activity.RESULT_OK) return;
        Uri picked;
        if (requestCode == REQUEST_GALLERY) {
            picked = data == null ? null : data.getData();
        } else if (requestCode == REQUEST_CAMERA) {
            picked = data != null && data.getData() != null ? data.getData() : Uri.fromFile(cameraFile);
        } else {
            return;
        }
        if (picked == null) return;
        callback.onPickImage(picked);
        // Crops at once with no crop screen and calls onCropImage before returning; the library
        // opens its crop activity for the user and reports the result when that activity returns.
        if (cropImage) {
            CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
            callback.cropConfig(builder);
            Uri cropped = crop(activity, picked, builder);
            if (cropped != null) callback.onCropImage(cropped);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Centre-crops the image to the builder's aspect ratio, scales it to the requested size and saves it in the cache. */
    private static Uri crop(Activity activity, Uri source, CropImage.ActivityBuilder b) {
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cw = w, ch = w * b.aspectY / b.aspectX;
            if (ch > h) {
                ch = h;
                cw = h * b.aspectX / b.aspectY;
            }
            Bitmap out = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            if (b.width > 0 && b.height > 0) out = Bitmap.createScaledBitmap(out, b.width, b.height, true);
            String ext = b.format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            File file = new File(activity.getCacheDir(), "cropped" + System.currentTimeMillis() + ext);
            try (OutputStream os = new FileOutputStream(file)) {
                out.compress(b.format, b.quality, os);
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            Log.e("ImagePicker", "crop", e);
            return null;
        }
    }
}
