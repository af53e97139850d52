/*
 * Binds m12_item_dialog_comment, a ConstraintLayout made of an included comment layout and a
 * RecyclerView for replies. The included part is not exposed as a raw view. It is wrapped in its
 * own M12ItemCommentBinding, so callers reach its children through includeComment. Inflation,
 * lookup order and the missing-view error follow the same pattern as the other bindings here.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M12ItemDialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final M12ItemCommentBinding includeComment;

  @NonNull
  public final RecyclerView rvCommentReplyList;

  private M12ItemDialogCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull M12ItemCommentBinding includeComment,
      @NonNull RecyclerView rvCommentReplyList) {
    this.rootView = rootView;
    this.includeComment = includeComment;
    this.rvCommentReplyList = rvCommentReplyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_item_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogCommentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.include_comment;
      // Looked up as a plain View because only the included layout's root is needed here. Its
      // children are resolved by the nested bind below.
      View includeComment = ViewBindings.findChildViewById(rootView, id);
      if (includeComment == null) {
        break missingId;
      }
      // Runs before the reply list is checked, so any exception thrown by the nested bind surfaces
      // even when rv_comment_reply_list is also missing.
      M12ItemCommentBinding binding_includeComment = M12ItemCommentBinding.bind(includeComment);

      id = R.id.rv_comment_reply_list;
      RecyclerView rvCommentReplyList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentReplyList == null) {
        break missingId;
      }

      return new M12ItemDialogCommentBinding((ConstraintLayout) rootView, binding_includeComment,
          rvCommentReplyList);
    }
    // Reports the first missing id in lookup order, with include_comment checked before
    // rv_comment_reply_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
