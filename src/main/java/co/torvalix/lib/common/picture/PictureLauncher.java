/*
 * Starts a picture pick from the camera or the gallery, optionally with cropping. Callers can call
 * openCamera or openAlbum directly. They can also show a bottom sheet or a dialog, which first
 * checks media permissions and then routes the user's choice to those same two methods. Each open
 * call builds a PictureConfig, stores the caller's callback in the static sCallback, and shrinks
 * the crop size to fit the screen. It then starts PictureJointActivity with the config in its
 * extras. Only one callback is held at a time, so a new request replaces the previous request's
 * callback.
 */
package co.torvalix.lib.common.picture;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import co.torvalix.lib.common.v2.util.PermissionUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringTools;
import unnamed.UiUtils;

/**
 * 图片选择启动器
 * <p>
 * 功能：
 * 1. 打开相机 - 拍摄照片
 * 2. 打开相册 - 选择已有照片
 * 3. 裁剪功能 - 可选择是否裁剪及尺寸
 */
public final class PictureLauncher {

    // 单例实例
    public static final PictureLauncher INSTANCE = new PictureLauncher();

    // 当前结果回调
    public static PictureCallback sCallback;

    public static final int MAX_PICTURES = 8;

    /**
     * 创建临时图片文件
     *
     * @param context 上下文
     * @return 文件路径
     */
    @NotNull
    public final File createTempImageFile(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The name is built from month, day, hour, minute and second, with no year. Two calls
        // within the same second therefore get the same path in the cache directory.
        String timestamp = StringTools.INSTANCE.formatTime(System.currentTimeMillis(), "MMddHHmmss");
        return new File(context.getCacheDir(), timestamp + ".jpg");
    }

    /**
     * 打开相机
     *
     * @param context     上下文
     * @param isCrop      是否裁剪
     * @param cropWidth   裁剪宽度
     * @param cropHeight  裁剪高度
     * @param callback    结果回调
     */
    public final void openCamera(@NotNull Context context, boolean isCrop, int cropWidth, int cropHeight, @NotNull PictureCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Passing true selects the camera. setSize4Crop keeps the given sizes only if isCrop is
        // true; otherwise the config stays at 800×600.
        PictureConfig config = new PictureConfig(true, isCrop);
        config.setSize4Crop(cropWidth, cropHeight);
        // Stored in the shared static slot before the activity starts, and returned later by
        // getCallback. Each open call overwrites the previous value.
        sCallback = callback;
        startPictureActivity(context, config);
    }

    /**
     * 打开相册
     *
     * @param context     上下文
     * @param isCrop      是否裁剪
     * @param cropWidth   裁剪宽度
     * @param cropHeight  裁剪高度
     * @param callback    结果回调
     */
    public final void openAlbum(@NotNull Context context, boolean isCrop, int cropWidth, int cropHeight, @NotNull PictureCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Passing false selects the gallery. The rest of the flow matches openCamera step for
        // step.
        PictureConfig config = new PictureConfig(false, isCrop);
        config.setSize4Crop(cropWidth, cropHeight);
        sCallback = callback;
        startPictureActivity(context, config);
    }

    /**
     * 显示拍照/相册选择弹窗 (底部弹窗)
     *
     * @param context    Activity上下文
     * @param parent     弹窗依附的 View
     * @param isCrop     是否裁剪
     * @param cropWidth  裁剪宽度
     * @param cropHeight 裁剪高度
     * @param callback   结果回调
     */
    public final void showPictureSourceSheet(@NotNull Activity context, @NotNull View parent, boolean isCrop, int cropWidth, int cropHeight, @NotNull PictureCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Without media permissions the method returns quietly. No sheet is shown and the callback
        // is not invoked here.
        if (!PermissionUtil.INSTANCE.hasMediaPermissions(context)) {
            return;
        }

        CameraAlbumPopup popup = new CameraAlbumPopup(context);
        // Both choices go back through the public open methods, so the sheet only picks the
        // source. The crop flag and sizes captured here are passed on unchanged.
        popup.setListener(new CameraAlbumPopup.CameraAlbumPopupCallback() {
            @Override
            public void onCameraSelected() {
                INSTANCE.openCamera(context, isCrop, cropWidth, cropHeight, callback);
            }

            @Override
            public void onAlbumSelected() {
                INSTANCE.openAlbum(context, isCrop, cropWidth, cropHeight, callback);
            }
        });

        // Anchored to the bottom of the parent's window with zero offsets. setWindowDimmed is then
        // called with false on the activity window.
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        UiUtils.INSTANCE.setWindowDimmed(context.getWindow(), false);
    }

    /**
     * 显示拍照/相册选择弹窗 (Dialog)
     *
     * @param context    Activity上下文
     * @param isCrop     是否裁剪
     * @param cropWidth  裁剪宽度
     * @param cropHeight 裁剪高度
     * @param callback   结果回调
     */
    public final void showPictureSourceDialog(@NotNull Activity context, boolean isCrop, int cropWidth, int cropHeight, @NotNull PictureCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Same permission gate as the bottom sheet. On failure no dialog appears and the callback
        // is not invoked here.
        if (!PermissionUtil.INSTANCE.hasMediaPermissions(context)) {
            return;
        }

        CameraAlbumDialog dialog = new CameraAlbumDialog(context);
        dialog.setListener(new CameraAlbumDialog.CameraAlbumCallback() {
            @Override
            public void onCameraSelected() {
                INSTANCE.openCamera(context, isCrop, cropWidth, cropHeight, callback);
            }

            @Override
            public void onAlbumSelected() {
                INSTANCE.openAlbum(context, isCrop, cropWidth, cropHeight, callback);
            }
        });
        dialog.show();
    }

    /**
     * 启动图片选择Activity
     */
    public final void startPictureActivity(@NotNull Context context, PictureConfig config) {
        // Must run before the config goes into the bundle, because the crop size is changed in
        // place and the extras need the adjusted values.
        adjustCropSize(context, config);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PICTURE_CONFIG", config);
        // The config travels under the key PICTURE_CONFIG. The activity is started from whichever
        // context was passed in.
        context.startActivity(new Intent(context, PictureJointActivity.class).putExtras(bundle));
    }

    /**
     * 调整裁剪尺寸 - 如果屏幕太小则缩放
     */
    public final void adjustCropSize(@NotNull Context context, PictureConfig config) {
        // Non-crop configs are left untouched.
        if (!config.isCrop()) {
            return;
        }

        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();

        // 如果屏幕尺寸小于裁剪尺寸，等比缩放
        if (metrics.widthPixels < config.getCropWidth() || metrics.heightPixels < config.getCropHeight()) {
            float scaleX = (float) metrics.widthPixels / config.getCropWidth();
            float scaleY = (float) metrics.heightPixels / config.getCropHeight();
            float scale = Math.min(scaleX, scaleY);

            config.setSize4Crop((int) (config.getCropWidth() * scale), (int) (config.getCropHeight() * scale));
        }
    }

    // Kotlin 默认参数桥接方法：裁剪宽高默认 800
    public static void openCamera$default(PictureLauncher launcher, Context context, boolean isCrop, int cropWidth, int cropHeight, PictureCallback callback, int mask, Object marker) {
        // Bits 4 and 8 of mask replace the width and height with 800, so a defaulted crop is
        // 800×800 rather than PictureConfig's 800×600. marker is ignored.
        launcher.openCamera(context, isCrop, (mask & 4) != 0 ? 800 : cropWidth, (mask & 8) != 0 ? 800 : cropHeight, callback);
    }

    // Kotlin 默认参数桥接方法：裁剪宽高默认 800
    public static void openAlbum$default(PictureLauncher launcher, Context context, boolean isCrop, int cropWidth, int cropHeight, PictureCallback callback, int mask, Object marker) {
        launcher.openAlbum(context, isCrop, (mask & 4) != 0 ? 800 : cropWidth, (mask & 8) != 0 ? 800 : cropHeight, callback);
    }

    // Kotlin 默认参数桥接方法：默认不裁剪，裁剪宽高默认 800
    public static void showPictureSourceSheet$default(PictureLauncher launcher, Activity activity, View parent, boolean isCrop, int cropWidth, int cropHeight, PictureCallback callback, int mask, Object marker) {
        // The parent view takes an extra position, so the bits shift: 4 defaults isCrop to false,
        // and 8 and 0x10 default the width and height to 800.
        launcher.showPictureSourceSheet(activity, parent, (mask & 4) != 0 ? false : isCrop, (mask & 8) != 0 ? 800 : cropWidth, (mask & 0x10) != 0 ? 800 : cropHeight, callback);
    }

    @Nullable
    public final PictureCallback getCallback() {
        // Returns the callback from the most recent open call, or null if none has been made.
        return sCallback;
    }

    /**
     * 图片选择回调接口
     */
    public interface PictureCallback {
        /**
         * 图片选择成功
         * @param filePath 图片文件路径
         */
        void onSuccess(@NotNull String filePath);

        /**
         * 图片选择失败
         * @param errorMsg 错误信息
         */
        void onError(@NotNull String errorMsg);
    }
}
