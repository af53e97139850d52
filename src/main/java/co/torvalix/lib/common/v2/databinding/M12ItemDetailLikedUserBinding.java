/*
 * Binds an inflated m12_item_detail_liked_user layout, exposing a UserAvatarView and an ImageView
 * found under iv_user_avatar and iv_user_country. Each inflate overload hands its root to bind.
 * bind checks iv_user_avatar before iv_user_country and builds the instance only when both exist.
 * When one is missing, the method throws a NullPointerException naming it, so the fields are never
 * null on a returned object.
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
import co.torvalix.lib.common.v2.view.UserAvatarView;

public final class M12ItemDetailLikedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final ImageView ivUserCountry;

  /**
   * The constructor is private, so callers obtain instances only through bind or inflate.
   */
  private M12ItemDetailLikedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView ivUserAvatar, @NonNull ImageView ivUserCountry) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserCountry = ivUserCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDetailLikedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDetailLikedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The explicit attach below keeps root as
    // the layout's own top view, which bind then treats as the ConstraintLayout root.
    View root = inflater.inflate(R.layout.m12_item_detail_liked_user, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDetailLikedUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // If both children are missing, only iv_user_avatar is reported, because the block exits at
    // the first null.
    missingId: {
      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_country;
      ImageView ivUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCountry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new M12ItemDetailLikedUserBinding((ConstraintLayout) rootView, ivUserAvatar,
          ivUserCountry);
    }
    // This line is reached only after a break, with id naming the child that was not found, which
    // getResourceName resolves for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
