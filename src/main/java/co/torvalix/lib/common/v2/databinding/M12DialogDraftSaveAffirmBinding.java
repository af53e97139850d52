/*
 * Binds a confirmation dialog layout with affirm and cancel buttons, a tip icon, a tip title and a
 * bottom view, and gives callers typed references to each plus the root ConstraintLayout. Both
 * inflate methods end in bind. bind looks up the five IDs in order and throws naming the first one
 * that is absent.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12DialogDraftSaveAffirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under this ID satisfies the lookup.
   */
  @NonNull
  public final TextView btnAffirm;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TorvalixTextView tvTipTitle;

  @NonNull
  public final View viewBottom;

  private M12DialogDraftSaveAffirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAffirm, @NonNull TextView btnCancel, @NonNull ImageView ivTipIcon,
      @NonNull TorvalixTextView tvTipTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnAffirm = btnAffirm;
    this.btnCancel = btnCancel;
    this.ivTipIcon = ivTipIcon;
    this.tvTipTitle = tvTipTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12DialogDraftSaveAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12DialogDraftSaveAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attach stays false so the
    // layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.m12_dialog_draft_save_affirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12DialogDraftSaveAffirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The IDs are checked in this order. For example, if both btn_affirm and view_bottom are
      // absent, the walk stops with id set to R.id.btn_affirm, so only that name appears in the
      // exception.
      id = R.id.btn_affirm;
      TextView btnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAffirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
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

      // Throws ClassCastException if the root of the tree passed to bind is not a
      // ConstraintLayout.
      return new M12DialogDraftSaveAffirmBinding((ConstraintLayout) rootView, btnAffirm, btnCancel,
          ivTipIcon, tvTipTitle, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
