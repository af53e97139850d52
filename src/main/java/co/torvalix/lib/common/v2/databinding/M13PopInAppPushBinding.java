/*
 * Binds the in-app push pop layout: a ConstraintLayout root with three ImageViews, two TextViews
 * and a Barrier. Both inflate overloads end in bind. bind looks up the six children in field
 * order, stops at the first absent one and throws with its resource name. The Barrier is a
 * ConstraintLayout helper that draws nothing, but it is bound like any child and must be present
 * for binding to succeed.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M13PopInAppPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivNoticeIconRight;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final Barrier tvTextBarrier;

  private M13PopInAppPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull ImageView ivNoticeIcon,
      @NonNull ImageView ivNoticeIconRight, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull Barrier tvTextBarrier) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivNoticeIconRight = ivNoticeIconRight;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTextBarrier = tvTextBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M13PopInAppPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, so the
    // caller supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M13PopInAppPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m13_pop_in_app_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M13PopInAppPushBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block, so only one missing id is
      // reported even if several are absent.
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon_right;
      ImageView ivNoticeIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIconRight == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_barrier;
      // The barrier is looked up like the views, so a layout without tv_text_barrier fails binding
      // here even when every visible child is present.
      Barrier tvTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBarrier == null) {
        break missingId;
      }

      return new M13PopInAppPushBinding((ConstraintLayout) rootView, ivArrowIcon, ivNoticeIcon,
          ivNoticeIconRight, tvText1, tvText2, tvTextBarrier);
    }
    // For example, if iv_notice_icon_right is missing, id was last set to it, and the exception
    // text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
