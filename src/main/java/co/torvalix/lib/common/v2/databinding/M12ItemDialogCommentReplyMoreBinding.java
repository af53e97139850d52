/*
 * Binds m12_item_dialog_comment_reply_more, a ConstraintLayout holding a text view and an image
 * view. Both children are required. bind looks up tv_comment_reply_number first and
 * view_comment_reply_title second, then builds the instance, or throws naming the first id it
 * could not find. The inflate overloads only create the view tree and hand its root to bind.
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

public final class M12ItemDialogCommentReplyMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvCommentReplyNumber;

  @NonNull
  public final ImageView viewCommentReplyTitle;

  private M12ItemDialogCommentReplyMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvCommentReplyNumber, @NonNull ImageView viewCommentReplyTitle) {
    this.rootView = rootView;
    this.tvCommentReplyNumber = tvCommentReplyNumber;
    this.viewCommentReplyTitle = viewCommentReplyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogCommentReplyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogCommentReplyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Passing
    // true would make inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.m12_item_dialog_comment_reply_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogCommentReplyMoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_comment_reply_number;
      TorvalixTextView tvCommentReplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyNumber == null) {
        break missingId;
      }

      id = R.id.view_comment_reply_title;
      // The view found under view_comment_reply_title must be an ImageView. A view of an unrelated
      // type under this id fails with ClassCastException at this assignment instead of reaching
      // the missing-view error.
      ImageView viewCommentReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentReplyTitle == null) {
        break missingId;
      }

      return new M12ItemDialogCommentReplyMoreBinding((ConstraintLayout) rootView,
          tvCommentReplyNumber, viewCommentReplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
