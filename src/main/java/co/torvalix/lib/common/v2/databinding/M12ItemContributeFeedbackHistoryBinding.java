/*
 * Holds the views of the m12_item_contribute_feedback_history layout: a media cover, a text body,
 * a user tip and comment and like count labels, five children in all besides the root. The inflate
 * overloads load the layout and pass its root to bind. bind finds each child by id and builds the
 * holder only when all five exist; otherwise it throws, naming the first id it could not find.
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
import co.torvalix.lib.common.v2.view.DialogCoverView;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemContributeFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogCoverView mediaCover;

  @NonNull
  public final TorvalixTextView tvCommentCount;

  @NonNull
  public final TorvalixTextView tvLikedCount;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final TorvalixTextView tvUserTip;

  private M12ItemContributeFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogCoverView mediaCover, @NonNull TorvalixTextView tvCommentCount,
      @NonNull TorvalixTextView tvLikedCount, @NonNull TorvalixTextView tvText,
      @NonNull TorvalixTextView tvUserTip) {
    this.rootView = rootView;
    this.mediaCover = mediaCover;
    this.tvCommentCount = tvCommentCount;
    this.tvLikedCount = tvLikedCount;
    this.tvText = tvText;
    this.tvUserTip = tvUserTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_contribute_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and throws with its resource name.
    int id;
    // Order matters only for error reporting. If both tv_text and tv_user_tip were absent, the
    // check at tv_text breaks first and the message ends in id/tv_text.
    missingId: {
      id = R.id.media_cover;
      DialogCoverView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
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

      // Every lookup above passed, so all fields are non-null; a root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new M12ItemContributeFeedbackHistoryBinding((ConstraintLayout) rootView, mediaCover,
          tvCommentCount, tvLikedCount, tvText, tvUserTip);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of the
    // missing child, not the last one found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
