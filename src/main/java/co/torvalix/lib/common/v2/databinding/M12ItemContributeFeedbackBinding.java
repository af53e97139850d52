/*
 * Holds the views of the m12_item_contribute_feedback layout: a user avatar, two tip text views, a
 * media area made of a container, a back image and a media view, and an included layout wrapped in
 * its own binding. Inflation goes through the three-argument inflate, which hands the root to
 * bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor, so every public field is set once and is non-null. Callers that already have an
 * inflated view can call bind directly.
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
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;
import co.torvalix.lib.common.view.CircleLinearLayout;

public final class M12ItemContributeFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding for the included layout, not a plain view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final M12IncludeContributeDoneBinding includeDone;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final TorvalixTextView tvCommentInputTip;

  @NonNull
  public final TorvalixTextView tvUserTip;

  @NonNull
  public final DialogMediaView viewMedia;

  @NonNull
  public final ImageView viewMediaBack;

  @NonNull
  public final CircleLinearLayout viewMediaRoot;

  private M12ItemContributeFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull M12IncludeContributeDoneBinding includeDone,
      @NonNull UserAvatarView ivUserAvatar, @NonNull TorvalixTextView tvCommentInputTip,
      @NonNull TorvalixTextView tvUserTip, @NonNull DialogMediaView viewMedia,
      @NonNull ImageView viewMediaBack, @NonNull CircleLinearLayout viewMediaRoot) {
    this.rootView = rootView;
    this.includeDone = includeDone;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCommentInputTip = tvCommentInputTip;
    this.tvUserTip = tvUserTip;
    this.viewMedia = viewMedia;
    this.viewMediaBack = viewMediaBack;
    this.viewMediaRoot = viewMediaRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; the root is added by hand afterwards,
    // which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.m12_item_contribute_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeFeedbackBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and throws with its resource name.
    int id;
    // Lookups run top to bottom and stop at the first miss, so the error names only that id. For
    // example, if view_media is absent, id still holds R.id.view_media when the block is left, and
    // the message ends in id/view_media.
    missingId: {
      id = R.id.include_done;
      View includeDone = ViewBindings.findChildViewById(rootView, id);
      if (includeDone == null) {
        break missingId;
      }
      // The included root is bound through its own binding class right away, before the remaining
      // ids of this layout are looked up.
      M12IncludeContributeDoneBinding binding_includeDone = M12IncludeContributeDoneBinding.bind(includeDone);

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_input_tip;
      TorvalixTextView tvCommentInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInputTip == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TorvalixTextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      id = R.id.view_media;
      DialogMediaView viewMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewMedia == null) {
        break missingId;
      }

      id = R.id.view_media_back;
      ImageView viewMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaBack == null) {
        break missingId;
      }

      id = R.id.view_media_root;
      CircleLinearLayout viewMediaRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRoot == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast expects a ConstraintLayout.
      return new M12ItemContributeFeedbackBinding((ConstraintLayout) rootView, binding_includeDone,
          ivUserAvatar, tvCommentInputTip, tvUserTip, viewMedia, viewMediaBack, viewMediaRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
