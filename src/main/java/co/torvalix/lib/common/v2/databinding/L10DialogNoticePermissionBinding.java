/*
 * Binds the l10_dialog_notice_permission layout to six fields: a close ImageView, three
 * TorvalixTextViews, a plain View and one more ImageView. inflate builds the layout and delegates
 * to bind, which finds each id in turn, stops at the first absent one and reports its resource
 * name in a NullPointerException. When all six exist, bind wraps them together with the root
 * ConstraintLayout, and no field changes after construction.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class L10DialogNoticePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TorvalixTextView tvAffirm;

  @NonNull
  public final TorvalixTextView tvTipSubtitle;

  @NonNull
  public final TorvalixTextView tvTipTitle;

  /**
   * Typed as plain View, so any widget carrying the view_bottom id satisfies bind without a cast
   * failing.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final ImageView viewImg;

  private L10DialogNoticePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TorvalixTextView tvAffirm,
      @NonNull TorvalixTextView tvTipSubtitle, @NonNull TorvalixTextView tvTipTitle,
      @NonNull View viewBottom, @NonNull ImageView viewImg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAffirm = tvAffirm;
    this.tvTipSubtitle = tvTipSubtitle;
    this.tvTipTitle = tvTipTitle;
    this.viewBottom = viewBottom;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and has no parent to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // addView below attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.l10_dialog_notice_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10DialogNoticePermissionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TorvalixTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_tip_subtitle;
      TorvalixTextView tvTipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSubtitle == null) {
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

      id = R.id.view_img;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The arguments follow the
      // constructor's parameter order, so swapping two of the same type, such as tvTipSubtitle and
      // tvTipTitle, would still compile but bind the wrong views.
      return new L10DialogNoticePermissionBinding((ConstraintLayout) rootView, ivClose, tvAffirm,
          tvTipSubtitle, tvTipTitle, viewBottom, viewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
