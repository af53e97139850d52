/*
 * Holds the two ImageView children of the m12_include_read_after_user layout, ivUserAvatar and
 * viewUserMask, plus its ConstraintLayout root. Instances are created only by bind, which is
 * called directly or from inflate. bind checks iv_user_avatar before view_user_mask and fails with
 * a NullPointerException naming the first id that is absent.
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

public final class M12IncludeReadAfterUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Typed as a plain ImageView, so the layout element with this id must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView viewUserMask;

  private M12IncludeReadAfterUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView viewUserMask) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.viewUserMask = viewUserMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeReadAfterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeReadAfterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root. When attachToParent is
    // true, the parent argument must not be null.
    View root = inflater.inflate(R.layout.m12_include_read_after_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeReadAfterUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.view_user_mask;
      ImageView viewUserMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUserMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root element is not a ConstraintLayout.
      return new M12IncludeReadAfterUserBinding((ConstraintLayout) rootView, ivUserAvatar, viewUserMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
