/*
 * Maps the account deletion dialog layout to eleven typed view fields plus its ConstraintLayout
 * root. bind runs one lookup per ID inside a single labeled block and builds the binding only when
 * all eleven are found. Otherwise it reports the first missing ID as a NullPointerException. No
 * include is bound here, so each field holds a view found directly under the root, and no nested
 * binding is created.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.view.CircleTextView;
import co.torvalix.user.v2.R;

public final class M11DialogAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconGift;

  @NonNull
  public final ImageView ivIconPoint;

  @NonNull
  public final ImageView ivTipIcon;

  /**
   * The two buttons are CircleTextView, unlike the TorvalixTextView text fields. The layout must
   * declare matching types, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleTextView tvAffirm;

  @NonNull
  public final CircleTextView tvCancel;

  @NonNull
  public final TorvalixTextView tvHolderGift;

  @NonNull
  public final TorvalixTextView tvHolderPoint;

  @NonNull
  public final TorvalixTextView tvTipDesc;

  @NonNull
  public final TorvalixTextView tvTipHolder;

  @NonNull
  public final TorvalixTextView tvTipTitle;

  /**
   * Typed as a plain View, so its lookup accepts any view class under view_bottom and cannot fail
   * on type.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Stores the found views as given. The constructor is private, so instances come from the static
   * factories below.
   */
  private M11DialogAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconGift, @NonNull ImageView ivIconPoint, @NonNull ImageView ivTipIcon,
      @NonNull CircleTextView tvAffirm, @NonNull CircleTextView tvCancel,
      @NonNull TorvalixTextView tvHolderGift, @NonNull TorvalixTextView tvHolderPoint,
      @NonNull TorvalixTextView tvTipDesc, @NonNull TorvalixTextView tvTipHolder,
      @NonNull TorvalixTextView tvTipTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivIconGift = ivIconGift;
    this.ivIconPoint = ivIconPoint;
    this.ivTipIcon = ivTipIcon;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvHolderGift = tvHolderGift;
    this.tvHolderPoint = tvHolderPoint;
    this.tvTipDesc = tvTipDesc;
    this.tvTipHolder = tvTipHolder;
    this.tvTipTitle = tvTipTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static M11DialogAccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the ID just tried. For example, if
    // tv_cancel is absent, id equals R.id.tv_cancel when control leaves, and the message names
    // tv_cancel even if later views such as view_bottom are also absent.
    missingId: {
      id = R.id.iv_icon_gift;
      ImageView ivIconGift = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGift == null) {
        break missingId;
      }

      id = R.id.iv_icon_point;
      ImageView ivIconPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPoint == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      CircleTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CircleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_holder_gift;
      TorvalixTextView tvHolderGift = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderGift == null) {
        break missingId;
      }

      id = R.id.tv_holder_point;
      TorvalixTextView tvHolderPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderPoint == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TorvalixTextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_holder;
      TorvalixTextView tvTipHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvTipHolder == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TorvalixTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new M11DialogAccountDeleteBinding((ConstraintLayout) rootView, ivIconGift, ivIconPoint,
          ivTipIcon, tvAffirm, tvCancel, tvHolderGift, tvHolderPoint, tvTipDesc, tvTipHolder,
          tvTipTitle, viewBottom);
    }
    // The message reads Missing required view with ID: followed by the resource name, such as one
    // ending in id/iv_tip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static M11DialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11DialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the dialog's root and not
    // the parent. Attaching happens only when attachToParent is true.
    final View root = inflater.inflate(R.layout.m11_dialog_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
