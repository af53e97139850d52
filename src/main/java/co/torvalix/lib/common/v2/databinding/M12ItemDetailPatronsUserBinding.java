/*
 * Turns an inflated m12_item_detail_patrons_user layout into a holder of typed references: an
 * icon, a user avatar, and two text views. Callers either use inflate, which delegates to bind, or
 * call bind on a root they already inflated. bind resolves each id in a fixed order and builds the
 * instance only after every lookup has succeeded, so a returned binding never holds a null field.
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
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;

/**
 * Binding for m12_item_detail_patrons_user, where all four child views are required. Here tvCount
 * is a TorvalixTextView, unlike the CircleTextView with the same id in the patrons-more layout.
 */
public final class M12ItemDetailPatronsUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final TorvalixTextView tvCount;

  @NonNull
  public final TorvalixTextView tvUserName;

  private M12ItemDetailPatronsUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull UserAvatarView ivUserAvatar,
      @NonNull TorvalixTextView tvCount, @NonNull TorvalixTextView tvUserName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCount = tvCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDetailPatronsUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDetailPatronsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout params, while attachToRoot false keeps the
    // return value the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_detail_patrons_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDetailPatronsUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so when a child is missing the break leaves id
    // holding that child's id. With both iv_icon and tv_user_name absent, the error names iv_icon
    // because it is checked first.
    missingId: {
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

      id = R.id.tv_count;
      TorvalixTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new M12ItemDetailPatronsUserBinding((ConstraintLayout) rootView, ivIcon, ivUserAvatar,
          tvCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
