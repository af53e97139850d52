/*
 * Holds references to the six child views of the user follow item layout, including the custom
 * UserInfoGroupView and UserAvatarView types. The inflate overloads create the tree from
 * R.layout.m11_item_user_follow and delegate to bind. bind looks up each view by id and only then
 * calls the private constructor, so every field of a returned binding is non-null.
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
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;
import co.torvalix.user.v2.R;

public final class M11ItemUserFollowBinding implements ViewBinding {
  /**
   * getRoot returns this same ConstraintLayout instance every time; bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final TorvalixTextView tvFollow;

  @NonNull
  public final TorvalixTextView tvUserName;

  @NonNull
  public final ImageView viewFollow;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private M11ItemUserFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoGroupView igUserInfo, @NonNull ImageView ivFollow,
      @NonNull UserAvatarView ivUserAvatar, @NonNull TorvalixTextView tvFollow,
      @NonNull TorvalixTextView tvUserName, @NonNull ImageView viewFollow) {
    this.rootView = rootView;
    this.igUserInfo = igUserInfo;
    this.ivFollow = ivFollow;
    this.ivUserAvatar = ivUserAvatar;
    this.tvFollow = tvFollow;
    this.tvUserName = tvUserName;
    this.viewFollow = viewFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to the parent below when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.m11_item_user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemUserFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null leaves the block with id set to that
      // view's id; a missing tv_follow is reported even if tv_user_name is missing too.
      id = R.id.ig_user_info;
      // A view with this id that is not a UserInfoGroupView throws ClassCastException here instead
      // of being reported as missing.
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TorvalixTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_follow;
      ImageView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      return new M11ItemUserFollowBinding((ConstraintLayout) rootView, igUserInfo, ivFollow,
          ivUserAvatar, tvFollow, tvUserName, viewFollow);
    }
    // The exception message carries the resource name, not the numeric id, so the failing layout
    // entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
