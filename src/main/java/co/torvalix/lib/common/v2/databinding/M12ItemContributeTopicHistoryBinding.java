/*
 * Binds the m12_item_contribute_topic_history layout, whose root is a ConstraintLayout holding a
 * DialogCoverView and four text views. inflate builds the tree and passes it to bind. bind fetches
 * the five children by id in order and either returns an instance holding them or throws, naming
 * the first id it could not find. Any later access goes through the public final fields with no
 * further lookup.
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

public final class M12ItemContributeTopicHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogCoverView mediaCover;

  @NonNull
  public final TorvalixTextView tvCommentCount;

  @NonNull
  public final TorvalixTextView tvLikedCount;

  @NonNull
  public final TorvalixTextView tvReadCount;

  @NonNull
  public final TorvalixTextView tvText;

  private M12ItemContributeTopicHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogCoverView mediaCover, @NonNull TorvalixTextView tvCommentCount,
      @NonNull TorvalixTextView tvLikedCount, @NonNull TorvalixTextView tvReadCount,
      @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.mediaCover = mediaCover;
    this.tvCommentCount = tvCommentCount;
    this.tvLikedCount = tvLikedCount;
    this.tvReadCount = tvReadCount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeTopicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeTopicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params during
    // inflation; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.m12_item_contribute_topic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeTopicHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order is media_cover, tv_comment_count, tv_liked_count, tv_read_count, tv_text; id always
    // holds the last one attempted, which is the missing one when a break is taken.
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

      id = R.id.tv_read_count;
      TorvalixTextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new M12ItemContributeTopicHistoryBinding((ConstraintLayout) rootView, mediaCover,
          tvCommentCount, tvLikedCount, tvReadCount, tvText);
    }
    // Reached only through a break; reports the missing view as a NullPointerException carrying
    // the resource name resolved from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
