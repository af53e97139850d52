/*
 * Binds a layout with a ConstraintLayout root, one Button, one ImageView and two TorvalixTextViews
 * into final public fields. inflate builds the tree and passes it to bind. bind resolves the four
 * children one after another and constructs the binding only when all are found; otherwise it
 * reports the first gap.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class L10PopDialogUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAffirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvTitle;

  private L10PopDialogUploadSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAffirm, @NonNull ImageView ivIcon, @NonNull TorvalixTextView tvSubtitle,
      @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.btnAffirm = btnAffirm;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10PopDialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10PopDialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l10_pop_dialog_upload_success, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflating without attaching, keeps the returned view as the
      // layout's own root, so bind searches the right tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10PopDialogUploadSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. With btn_affirm present and both iv_icon and
      // tv_title absent, the break happens at iv_icon, and only that name appears in the message.
      id = R.id.btn_affirm;
      Button btnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAffirm == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; tvSubtitle and tvTitle share a type,
      // so swapping them would still compile.
      return new L10PopDialogUploadSuccessBinding((ConstraintLayout) rootView, btnAffirm, ivIcon,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the integer ID held at the break into its package:type/entry name, so
    // the exception text is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
