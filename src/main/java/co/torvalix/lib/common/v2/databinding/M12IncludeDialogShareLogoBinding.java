/*
 * Binds the four child views of the m12_include_dialog_share_logo layout to typed fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks the views in a fixed order and throws on the first one not found.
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

public final class M12IncludeDialogShareLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUserCountry;

  @NonNull
  public final TorvalixTextView tvUserName;

  private M12IncludeDialogShareLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupUser, @NonNull ImageView ivLogo, @NonNull ImageView ivUserCountry,
      @NonNull TorvalixTextView tvUserName) {
    this.rootView = rootView;
    this.groupUser = groupUser;
    this.ivLogo = ivLogo;
    this.ivUserCountry = ivUserCountry;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeDialogShareLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the result is a detached root whose XML layout params
    // go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeDialogShareLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the inflater returns the layout root itself; the optional
    // addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_include_dialog_share_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeDialogShareLogoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group_user, iv_logo, iv_user_country, tv_user_name. id always holds
    // the id being tried, so a break leaves it pointing at the missing view. For example, a layout
    // without iv_user_country fails at the third step.
    missingId: {
      id = R.id.group_user;
      Group groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_country;
      ImageView ivUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCountry == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached when all four views exist; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new M12IncludeDialogShareLogoBinding((ConstraintLayout) rootView, groupUser, ivLogo,
          ivUserCountry, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
