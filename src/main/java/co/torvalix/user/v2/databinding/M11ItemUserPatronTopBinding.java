/*
 * Holds references to the eight child views of the top patron item layout, which has three more
 * ImageViews (ivIcon, ivUserIcon, viewAvatarBack) than M11ItemUserPatronBinding. Both inflate
 * overloads build from R.layout.m11_item_user_patron_top and hand the tree to bind. bind checks
 * each id in order, and the private constructor runs only when all eight views were found.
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

public final class M11ItemUserPatronTopBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TorvalixTextView tvCount;

  @NonNull
  public final TorvalixTextView tvRank;

  @NonNull
  public final TorvalixTextView tvUserName;

  @NonNull
  public final ImageView viewAvatarBack;

  /**
   * bind has already null-checked every parameter; ivIcon, ivUserIcon and viewAvatarBack are all
   * ImageView, so their order must match the call exactly.
   */
  private M11ItemUserPatronTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoGroupView igUserInfo, @NonNull ImageView ivIcon,
      @NonNull UserAvatarView ivUserAvatar, @NonNull ImageView ivUserIcon,
      @NonNull TorvalixTextView tvCount, @NonNull TorvalixTextView tvRank,
      @NonNull TorvalixTextView tvUserName, @NonNull ImageView viewAvatarBack) {
    this.rootView = rootView;
    this.igUserInfo = igUserInfo;
    this.ivIcon = ivIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserIcon = ivUserIcon;
    this.tvCount = tvCount;
    this.tvRank = tvRank;
    this.tvUserName = tvUserName;
    this.viewAvatarBack = viewAvatarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemUserPatronTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, which never reaches addView, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemUserPatronTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.m11_item_user_patron_top, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemUserPatronTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a null result breaks out with id naming that
      // view; a missing iv_user_icon, for example, is reported after three views were found.
      id = R.id.ig_user_info;
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TorvalixTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TorvalixTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_avatar_back;
      // Last check: reaching the return below means all eight views were found.
      ImageView viewAvatarBack = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBack == null) {
        break missingId;
      }

      return new M11ItemUserPatronTopBinding((ConstraintLayout) rootView, igUserInfo, ivIcon,
          ivUserAvatar, ivUserIcon, tvCount, tvRank, tvUserName, viewAvatarBack);
    }
    // getResourceName expands the id to package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
