/*
 * Wraps the inflated m12_dialog_record_permission layout, which holds camera and microphone icons,
 * flag images and labels, a cancel text, a tip description and a Group named groupCamera.
 * Inflating goes through bind, which finds each of the eleven required views by id. bind calls the
 * private constructor only when none is missing, and otherwise throws with the missing id's name.
 * Fields are final, so a binding is fixed to the one tree it was built from.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12DialogRecordPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Setting this Group's visibility applies it to every view the Group references in the layout.
     */
    @NonNull
    public final Group groupCamera;

    @NonNull
    public final ImageView ivCameraFlag;

    @NonNull
    public final ImageView ivCameraIcon;

    @NonNull
    public final ImageView ivMicFlag;

    @NonNull
    public final ImageView ivMicIcon;

    @NonNull
    public final ImageView ivTipIcon;

    @NonNull
    public final TorvalixTextView tvCamera;

    @NonNull
    public final TorvalixTextView tvCancel;

    @NonNull
    public final TorvalixTextView tvMic;

    @NonNull
    public final TorvalixTextView tvTipDesc;

    /**
     * Declared as plain View, so only the presence of view_bottom is checked, not its class.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Only bind calls this, after all eleven lookups succeed.
     */
    private M12DialogRecordPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupCamera, @NonNull ImageView ivCameraFlag,
            @NonNull ImageView ivCameraIcon, @NonNull ImageView ivMicFlag,
            @NonNull ImageView ivMicIcon, @NonNull ImageView ivTipIcon,
            @NonNull TorvalixTextView tvCamera, @NonNull TorvalixTextView tvCancel,
            @NonNull TorvalixTextView tvMic, @NonNull TorvalixTextView tvTipDesc,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.groupCamera = groupCamera;
        this.ivCameraFlag = ivCameraFlag;
        this.ivCameraIcon = ivCameraIcon;
        this.ivMicFlag = ivMicFlag;
        this.ivMicIcon = ivMicIcon;
        this.ivTipIcon = ivTipIcon;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
        this.tvMic = tvMic;
        this.tvTipDesc = tvTipDesc;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12DialogRecordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root whose layout params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12DialogRecordPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, not parent. A null parent with
        // attachToParent true makes the add below throw a NullPointerException.
        View root = inflater.inflate(R.layout.m12_dialog_record_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast when building the result throws a
     * ClassCastException.
     */
    @NonNull
    public static M12DialogRecordPermissionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup, so a break leaves the first absent id in this
            // order. With both iv_mic_flag and tv_mic absent, iv_mic_flag is reported.
            id = R.id.group_camera;
            Group groupCamera = ViewBindings.findChildViewById(rootView, id);
            if (groupCamera == null) {
                break missingId;
            }

            id = R.id.iv_camera_flag;
            ImageView ivCameraFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraFlag == null) {
                break missingId;
            }

            id = R.id.iv_camera_icon;
            ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraIcon == null) {
                break missingId;
            }

            id = R.id.iv_mic_flag;
            ImageView ivMicFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivMicFlag == null) {
                break missingId;
            }

            id = R.id.iv_mic_icon;
            ImageView ivMicIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMicIcon == null) {
                break missingId;
            }

            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            TorvalixTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TorvalixTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_mic;
            TorvalixTextView tvMic = ViewBindings.findChildViewById(rootView, id);
            if (tvMic == null) {
                break missingId;
            }

            id = R.id.tv_tip_desc;
            TorvalixTextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTipDesc == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view of the declared type.
            return new M12DialogRecordPermissionBinding((ConstraintLayout) rootView, groupCamera,
                    ivCameraFlag, ivCameraIcon, ivMicFlag, ivMicIcon, ivTipIcon, tvCamera, tvCancel,
                    tvMic, tvTipDesc, viewBottom);
        }
        // getResourceName yields the full package:id/entry name, and the NullPointerException
        // carries it, so a missing view_bottom is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
