/*
 * Binds the agreement dialog layout, exposing a RadioButton for agreeing, two action text views, a
 * body text view and a title under a ConstraintLayout root. bind resolves the five IDs in turn and
 * builds the binding only when each is present. Otherwise it throws a NullPointerException that
 * names the first absent ID. Both inflate overloads end in the same bind call.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11DialogAgreementZhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAgree;

  /**
   * Here tv_affirm and tv_cancel are TorvalixTextView, while the account delete dialog types the same
   * IDs as CircleTextView. Each binding checks only its own layout.
   */
  @NonNull
  public final TorvalixTextView tvAffirm;

  @NonNull
  public final TorvalixTextView tvCancel;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M11DialogAgreementZhBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbAgree, @NonNull TorvalixTextView tvAffirm,
      @NonNull TorvalixTextView tvCancel, @NonNull TorvalixTextView tvText,
      @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.rbAgree = rbAgree;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static M11DialogAgreementZhBinding bind(@NonNull View rootView) {
    int id;
    // rb_agree is checked first, so a layout missing every view reports rb_agree. id is updated
    // before each lookup so the reported name matches the lookup that failed.
    missingId: {
      id = R.id.rb_agree;
      RadioButton rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TorvalixTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TorvalixTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views exist at this point, and the cast of the root to ConstraintLayout happens
      // only after the lookups.
      return new M11DialogAgreementZhBinding((ConstraintLayout) rootView, rbAgree, tvAffirm, tvCancel,
          tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static M11DialogAgreementZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11DialogAgreementZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null and attachToParent is false, so the root is
    // inflated without parent layout parameters and returned detached.
    final View root = inflater.inflate(R.layout.m11_dialog_agreement_zh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
