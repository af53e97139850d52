/*
 * Holds the views of the m12_item_contribute_read_after_history layout, ten children besides the
 * root: a Barrier, a user avatar, a RatingBar, six text views for tip, title, body and three
 * counts, and a plain bottom view. Inflation and binding are split so the same lookups serve both
 * freshly inflated and existing views. Both inflate overloads call bind, which looks up every
 * child in a fixed order and either returns a complete holder or throws on the first absent id. No
 * binding with missing fields can be created, because the constructor is private and bind calls it
 * only after all ten checks.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;

public final class M12ItemContributeReadAfterHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCount;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TorvalixTextView tvCommentCount;

  @NonNull
  public final TorvalixTextView tvLikedCount;

  @NonNull
  public final TorvalixTextView tvOtherCount;

  @NonNull
  public final TorvalixTextView tvRateTitle;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final TorvalixTextView tvUserTip;

  /**
   * Typed as a plain View, so any view class under view_bottom in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  private M12ItemContributeReadAfterHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCount, @NonNull UserAvatarView ivUserAvatar,
      @NonNull RatingBar rbRating, @NonNull TorvalixTextView tvCommentCount,
      @NonNull TorvalixTextView tvLikedCount, @NonNull TorvalixTextView tvOtherCount,
      @NonNull TorvalixTextView tvRateTitle, @NonNull TorvalixTextView tvText,
      @NonNull TorvalixTextView tvUserTip, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.barrierCount = barrierCount;
    this.ivUserAvatar = ivUserAvatar;
    this.rbRating = rbRating;
    this.tvCommentCount = tvCommentCount;
    this.tvLikedCount = tvLikedCount;
    this.tvOtherCount = tvOtherCount;
    this.tvRateTitle = tvRateTitle;
    this.tvText = tvText;
    this.tvUserTip = tvUserTip;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeReadAfterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeReadAfterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; addView below does it when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_contribute_read_after_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeReadAfterHistoryBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and throws with its resource name.
    int id;
    // If both rb_rating and tv_text are missing, the block stops at rb_rating, which is checked
    // third, and only that id is reported.
    missingId: {
      id = R.id.barrier_count;
      Barrier barrierCount = ViewBindings.findChildViewById(rootView, id);
      if (barrierCount == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TorvalixTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_liked_count;
      TorvalixTextView tvLikedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedCount == null) {
        break missingId;
      }

      id = R.id.tv_other_count;
      TorvalixTextView tvOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TorvalixTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TorvalixTextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // All ten lookups passed; the cast requires the root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new M12ItemContributeReadAfterHistoryBinding((ConstraintLayout) rootView, barrierCount,
          ivUserAvatar, rbRating, tvCommentCount, tvLikedCount, tvOtherCount, tvRateTitle, tvText,
          tvUserTip, viewBottom);
    }
    // getResourceName turns the stored int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
