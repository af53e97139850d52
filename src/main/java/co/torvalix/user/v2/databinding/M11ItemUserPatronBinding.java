/*
 * Holds references to the five child views of the user patron item layout: an info group, an
 * avatar and three text views. Inflation from R.layout.m11_item_user_patron always ends in bind.
 * bind resolves each view by id in a fixed order and builds the binding only when all of them are
 * present, so its public fields are never null.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;
import co.torvalix.user.v2.R;

public final class M11ItemUserPatronBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final TorvalixTextView tvCount;

  @NonNull
  public final TorvalixTextView tvRank;

  @NonNull
  public final TorvalixTextView tvUserName;

  /**
   * The argument order mirrors the call at the end of bind; tvCount, tvRank and tvUserName share a
   * type, so swapping them would compile but bind the wrong views.
   */
  private M11ItemUserPatronBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInfoGroupView igUserInfo, @NonNull UserAvatarView ivUserAvatar,
      @NonNull TorvalixTextView tvCount, @NonNull TorvalixTextView tvRank,
      @NonNull TorvalixTextView tvUserName) {
    this.rootView = rootView;
    this.igUserInfo = igUserInfo;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCount = tvCount;
    this.tvRank = tvRank;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static M11ItemUserPatronBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemUserPatronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root for bind;
    // attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.m11_item_user_patron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemUserPatronBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // If tv_count is absent, id equals R.id.tv_count at the break, so the error names it even
      // though tv_rank and tv_user_name were never checked.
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

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all lookups have succeeded.
      return new M11ItemUserPatronBinding((ConstraintLayout) rootView, igUserInfo, ivUserAvatar,
          tvCount, tvRank, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
