/*
 * Holds typed references to the views of the m12_dialog_sd_permission layout so callers can reach
 * them without their own lookups. Control runs from either inflate overload into bind, and bind
 * into the private constructor. bind finds each child by resource ID in a fixed order and stops at
 * the first one that is absent, throwing an exception that names it. The finished object only
 * stores what bind found, and getRoot hands back the top-level ConstraintLayout.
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

/**
 * The constructor is private, so instances come only from bind. Every field is final and non-null,
 * which means a binding keeps pointing at the same views for its whole life.
 */
public final class M12DialogSdPermissionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references in the
   * layout, so callers can toggle those views together.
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
  public final ImageView ivSdFlag;

  @NonNull
  public final ImageView ivSdIcon;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TorvalixTextView tvCamera;

  @NonNull
  public final TorvalixTextView tvCancel;

  @NonNull
  public final TorvalixTextView tvMic;

  @NonNull
  public final TorvalixTextView tvSd;

  @NonNull
  public final TorvalixTextView tvTipDesc;

  @NonNull
  public final View viewBottom;

  private M12DialogSdPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCamera, @NonNull ImageView ivCameraFlag,
      @NonNull ImageView ivCameraIcon, @NonNull ImageView ivMicFlag, @NonNull ImageView ivMicIcon,
      @NonNull ImageView ivSdFlag, @NonNull ImageView ivSdIcon, @NonNull ImageView ivTipIcon,
      @NonNull TorvalixTextView tvCamera, @NonNull TorvalixTextView tvCancel,
      @NonNull TorvalixTextView tvMic, @NonNull TorvalixTextView tvSd, @NonNull TorvalixTextView tvTipDesc,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.groupCamera = groupCamera;
    this.ivCameraFlag = ivCameraFlag;
    this.ivCameraIcon = ivCameraIcon;
    this.ivMicFlag = ivMicFlag;
    this.ivMicIcon = ivMicIcon;
    this.ivSdFlag = ivSdFlag;
    this.ivSdIcon = ivSdIcon;
    this.ivTipIcon = ivTipIcon;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvMic = tvMic;
    this.tvSd = tvSd;
    this.tvTipDesc = tvTipDesc;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12DialogSdPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the layout_ attributes on the root element, so
    // the root gets default layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12DialogSdPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container type. The
    // false flag makes inflate return the new root itself instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.m12_dialog_sd_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12DialogSdPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block. That skips the return and
    // falls through to the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.group_camera;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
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

      id = R.id.iv_sd_flag;
      ImageView ivSdFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSdFlag == null) {
        break missingId;
      }

      id = R.id.iv_sd_icon;
      ImageView ivSdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSdIcon == null) {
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

      id = R.id.tv_sd;
      TorvalixTextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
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

      // The cast is what lets getRoot return ConstraintLayout; any other root type fails here
      // after all lookups have succeeded.
      return new M12DialogSdPermissionBinding((ConstraintLayout) rootView, groupCamera,
          ivCameraFlag, ivCameraIcon, ivMicFlag, ivMicIcon, ivSdFlag, ivSdIcon, ivTipIcon, tvCamera,
          tvCancel, tvMic, tvSd, tvTipDesc, viewBottom);
    }
    // Example: if the first six lookups succeed but iv_sd_icon is absent, id equals
    // R.id.iv_sd_icon. getResourceName then yields its full package:id/iv_sd_icon name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
