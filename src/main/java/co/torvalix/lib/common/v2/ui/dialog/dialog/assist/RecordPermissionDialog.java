/*
 * Shows a non-cancelable, centered dialog with camera and microphone buttons whose selected state
 * and check flags mirror the granted permissions. updatePermissionState refreshes these views and
 * shows the dialog. Each button reports to the ActionListener before dismissing.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.databinding.M12DialogRecordPermissionBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

/**
 * 提示开启摄像头权限弹窗
 */
public final class RecordPermissionDialog extends BaseBindingDialog<M12DialogRecordPermissionBinding> {

    /**
     * Callbacks for the three buttons; onCancel has an empty default, so implementers need only
     * handle the two permission clicks.
     */
    public interface ActionListener {
        default void onCancel() {
        }

        void onCameraClick();

        void onMicClick();
    }

    public final ActionListener action;

    public RecordPermissionDialog(Context context,
                                  ActionListener action) {
        super(context);
        this.action = action;
    }

    /**
     * The camera flag needs both a grant and camera support, so hiding the camera group also hides
     * its flag, while the mic flag depends only on recordGranted. The method ends by calling
     * show(), so this is also how the dialog is opened.
     */
    public final void updatePermissionState(
            boolean cameraGranted,
            boolean recordGranted,
            boolean isCameraSupported) {

        M12DialogRecordPermissionBinding mBinding = this.getMBinding();

        //是否可以允许开启摄像头
        ActionExtendKt.setVisible(mBinding.groupCamera, isCameraSupported);

        //摄像头(按钮/图标/图标)
        mBinding.tvCamera.setSelected(cameraGranted);
        mBinding.ivCameraIcon.setSelected(cameraGranted);
        ActionExtendKt.setVisible(mBinding.ivCameraFlag, cameraGranted && isCameraSupported);

        //麦克风(按钮/图标/图标)
        mBinding.tvMic.setSelected(recordGranted);
        mBinding.ivMicIcon.setSelected(recordGranted);
        ActionExtendKt.setVisible(mBinding.ivMicFlag, recordGranted);

        this.show();

    }

    /**
     * Assumes the device supports a camera, so the camera group is always visible.
     */
    public final void updatePermissionState(boolean cameraGranted, boolean recordGranted) {
        updatePermissionState(cameraGranted, recordGranted, true);
    }


    @Override
    public void setupViews(Context context) {

        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = null != getWindow() ? getWindow().getAttributes() : null;
        // Width is three quarters of the screen width in integer pixels; for example, 1080 px
        // gives 1080 * 3 / 4 = 810.
        if (null != layoutParams) layoutParams.width = dm.widthPixels * 3 / 4;
        if (null != layoutParams) layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (null != layoutParams) layoutParams.gravity = Gravity.CENTER;
        if (null != getWindow()) getWindow().setAttributes(layoutParams);
        // With back press and outside taps disabled, only the three buttons close the dialog.
        setCancelable(false);

        M12DialogRecordPermissionBinding mBinding = this.getMBinding();
        RecordPermissionDialog that = this;

        mBinding.tvCamera.setOnClickListener(view -> {
            that.action.onCameraClick();
            that.dismiss();
        });
        mBinding.tvMic.setOnClickListener(view -> {
            that.action.onMicClick();
            that.dismiss();
        });
        mBinding.tvCancel.setOnClickListener(view -> {
            that.action.onCancel();
            that.dismiss();
        });
    }

    @Override
    public M12DialogRecordPermissionBinding getViewBinding() {
        return M12DialogRecordPermissionBinding.inflate(LayoutInflater.from(this.getContext()));
    }
}
