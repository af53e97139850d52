/*
 * Binds the m12_item_comment_input_at_user layout and exposes its three views through final
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * ig_user_info, iv_user_avatar and view_divide in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;

public final class M12ItemCommentInputAtUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final View viewDivide;

  private M12ItemCommentInputAtUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoGroupView igUserInfo, @NonNull UserAvatarView ivUserAvatar,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.igUserInfo = igUserInfo;
    this.ivUserAvatar = ivUserAvatar;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemCommentInputAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemCommentInputAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m12_item_comment_input_at_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemCommentInputAtUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.ig_user_info;
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Building the instance requires the root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new M12ItemCommentInputAtUserBinding((ConstraintLayout) rootView, igUserInfo,
          ivUserAvatar, viewDivide);
    }
    // id still holds the failed lookup. For example, a missing view_divide gives a message ending
    // in id/view_divide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
