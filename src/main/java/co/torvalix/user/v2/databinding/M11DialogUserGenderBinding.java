/*
 * Binds the m11_dialog_user_gender layout: three TorvalixTextViews tvAffirm1 to tvAffirm3, a
 * tvCancel TorvalixTextView and an ImageView, all under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind. bind resolves each child by id in turn and either returns a
 * binding holding all five or throws, naming the first one that is missing.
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
import co.torvalix.user.v2.R;

public final class M11DialogUserGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvAffirm1;

  @NonNull
  public final TorvalixTextView tvAffirm2;

  @NonNull
  public final TorvalixTextView tvAffirm3;

  @NonNull
  public final TorvalixTextView tvCancel;

  @NonNull
  public final ImageView viewBack;

  private M11DialogUserGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvAffirm1, @NonNull TorvalixTextView tvAffirm2,
      @NonNull TorvalixTextView tvAffirm3, @NonNull TorvalixTextView tvCancel,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.tvAffirm1 = tvAffirm1;
    this.tvAffirm2 = tvAffirm2;
    this.tvAffirm3 = tvAffirm3;
    this.tvCancel = tvCancel;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11DialogUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11DialogUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.m11_dialog_user_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11DialogUserGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the error: if tv_affirm_2 and view_back are both missing, the break after
    // tv_affirm_2 leaves id at that value, so only tv_affirm_2 is reported.
    missingId: {
      id = R.id.tv_affirm_1;
      TorvalixTextView tvAffirm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm1 == null) {
        break missingId;
      }

      id = R.id.tv_affirm_2;
      TorvalixTextView tvAffirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm2 == null) {
        break missingId;
      }

      id = R.id.tv_affirm_3;
      TorvalixTextView tvAffirm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TorvalixTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_back;
      // findChildViewById is generic, so if the view with this id is not an ImageView, the
      // assignment fails with ClassCastException instead of the missing-view error.
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new M11DialogUserGenderBinding((ConstraintLayout) rootView, tvAffirm1, tvAffirm2,
          tvAffirm3, tvCancel, viewBack);
    }
    // Reached only after a break, so id is always the lookup that returned null, and its resource
    // name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
