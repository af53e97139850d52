/*
 * Wraps one inflated m12_item_contribute_translate_sentence layout and holds its fifteen child
 * views as final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind looks up each child id in a fixed order inside a labeled block and calls the
 * private constructor only once every lookup has succeeded. If any child is absent, the method
 * throws a NullPointerException naming that child's resource, so an instance always holds non-null
 * references to all fifteen views.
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

public final class M12ItemContributeTranslateSentenceBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusDown;

  @NonNull
  public final ImageView ivStatusDownBack;

  @NonNull
  public final ImageView ivStatusUp;

  @NonNull
  public final ImageView ivStatusUpBack;

  /**
   * This field is typed UserAvatarView, so bind assigns the lookup result to that type. If the
   * view with this id has another type, the assignment throws ClassCastException instead of
   * reaching the missing-id report.
   */
  @NonNull
  public final UserAvatarView ivTansUserAvatar;

  @NonNull
  public final ImageView ivVoteBottom;

  @NonNull
  public final ImageView ivVoteMask;

  @NonNull
  public final TorvalixTextView tvSentence;

  @NonNull
  public final TorvalixTextView tvSentencePlaceholder;

  @NonNull
  public final TorvalixTextView tvStatusDown;

  @NonNull
  public final TorvalixTextView tvStatusUp;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final TorvalixTextView tvTextPlaceholder;

  @NonNull
  public final TorvalixTextView tvTransUserTip;

  @NonNull
  public final ImageView viewBack;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate, and
   * every argument has already passed a null check.
   */
  private M12ItemContributeTranslateSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusDown, @NonNull ImageView ivStatusDownBack,
      @NonNull ImageView ivStatusUp, @NonNull ImageView ivStatusUpBack,
      @NonNull UserAvatarView ivTansUserAvatar, @NonNull ImageView ivVoteBottom,
      @NonNull ImageView ivVoteMask, @NonNull TorvalixTextView tvSentence,
      @NonNull TorvalixTextView tvSentencePlaceholder, @NonNull TorvalixTextView tvStatusDown,
      @NonNull TorvalixTextView tvStatusUp, @NonNull TorvalixTextView tvText,
      @NonNull TorvalixTextView tvTextPlaceholder, @NonNull TorvalixTextView tvTransUserTip,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivStatusDown = ivStatusDown;
    this.ivStatusDownBack = ivStatusDownBack;
    this.ivStatusUp = ivStatusUp;
    this.ivStatusUpBack = ivStatusUpBack;
    this.ivTansUserAvatar = ivTansUserAvatar;
    this.ivVoteBottom = ivVoteBottom;
    this.ivVoteMask = ivVoteMask;
    this.tvSentence = tvSentence;
    this.tvSentencePlaceholder = tvSentencePlaceholder;
    this.tvStatusDown = tvStatusDown;
    this.tvStatusUp = tvStatusUp;
    this.tvText = tvText;
    this.tvTextPlaceholder = tvTextPlaceholder;
    this.tvTransUserTip = tvTransUserTip;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static M12ItemContributeTranslateSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeTranslateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching stays
    // false here and is done by hand below, so root is the layout's own top view and not the
    // parent, which is what bind and its ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.m12_item_contribute_translate_sentence, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeTranslateSentenceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // id always holds the id being tried, so a break leaves it at the failing one. Example: if
    // iv_status_down is found but iv_status_down_back is not, the block exits with id equal to
    // R.id.iv_status_down_back, and later ids are never checked.
    missingId: {
      id = R.id.iv_status_down;
      ImageView ivStatusDown = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDown == null) {
        break missingId;
      }

      id = R.id.iv_status_down_back;
      ImageView ivStatusDownBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDownBack == null) {
        break missingId;
      }

      id = R.id.iv_status_up;
      ImageView ivStatusUp = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusUp == null) {
        break missingId;
      }

      id = R.id.iv_status_up_back;
      ImageView ivStatusUpBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusUpBack == null) {
        break missingId;
      }

      id = R.id.iv_tans_user_avatar;
      UserAvatarView ivTansUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTansUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vote_bottom;
      ImageView ivVoteBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteBottom == null) {
        break missingId;
      }

      id = R.id.iv_vote_mask;
      ImageView ivVoteMask = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteMask == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TorvalixTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_sentence_placeholder;
      TorvalixTextView tvSentencePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvSentencePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_status_down;
      TorvalixTextView tvStatusDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDown == null) {
        break missingId;
      }

      id = R.id.tv_status_up;
      TorvalixTextView tvStatusUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUp == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_placeholder;
      TorvalixTextView tvTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_trans_user_tip;
      TorvalixTextView tvTransUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransUserTip == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded at this point. The cast assumes the layout root is a
      // ConstraintLayout, and a different root type throws ClassCastException here.
      return new M12ItemContributeTranslateSentenceBinding((ConstraintLayout) rootView,
          ivStatusDown, ivStatusDownBack, ivStatusUp, ivStatusUpBack, ivTansUserAvatar, ivVoteBottom,
          ivVoteMask, tvSentence, tvSentencePlaceholder, tvStatusDown, tvStatusUp, tvText,
          tvTextPlaceholder, tvTransUserTip, viewBack);
    }
    // This line is reached only by a break. getResourceName turns the numeric id into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
