/*
 * Wraps the comment-input dialog layout and hands out typed references to its twelve ID'd views
 * plus the root ConstraintLayout. Both inflate methods end in bind, and bind can also be called on
 * a view tree the caller already holds. bind resolves every ID once, so later field reads cost no
 * lookup. It succeeds only if all twelve views are found; otherwise it throws before any instance
 * exists.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12DialogCommentInputBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier: its position follows the edges of the views it references rather
   * than being set directly.
   */
  @NonNull
  public final Barrier barrierInput;

  @NonNull
  public final EditText etInput;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so those views can be toggled through this one handle.
   */
  @NonNull
  public final Group groupReply;

  @NonNull
  public final ImageView ivInputSubmit;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TorvalixTextView tvReplyClear;

  @NonNull
  public final TorvalixTextView tvReplyTitle;

  @NonNull
  public final ImageView viewBottomBack;

  @NonNull
  public final View viewInputTop;

  @NonNull
  public final ImageView viewRatingTopBack;

  @NonNull
  public final View viewReplyBack;

  @NonNull
  public final ImageView viewTopBack;

  private M12DialogCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierInput, @NonNull EditText etInput, @NonNull Group groupReply,
      @NonNull ImageView ivInputSubmit, @NonNull RecyclerView rvUserList,
      @NonNull TorvalixTextView tvReplyClear, @NonNull TorvalixTextView tvReplyTitle,
      @NonNull ImageView viewBottomBack, @NonNull View viewInputTop,
      @NonNull ImageView viewRatingTopBack, @NonNull View viewReplyBack,
      @NonNull ImageView viewTopBack) {
    this.rootView = rootView;
    this.barrierInput = barrierInput;
    this.etInput = etInput;
    this.groupReply = groupReply;
    this.ivInputSubmit = ivInputSubmit;
    this.rvUserList = rvUserList;
    this.tvReplyClear = tvReplyClear;
    this.tvReplyTitle = tvReplyTitle;
    this.viewBottomBack = viewBottomBack;
    this.viewInputTop = viewInputTop;
    this.viewRatingTopBack = viewRatingTopBack;
    this.viewReplyBack = viewReplyBack;
    this.viewTopBack = viewTopBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attach stays
    // false so the call returns the layout root itself; attaching is left to the next step.
    View root = inflater.inflate(R.layout.m12_dialog_comment_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12DialogCommentInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first absent ID ends the walk. When several views
      // are missing, only the earliest in this sequence is named. A view found under an ID but of
      // another class fails with ClassCastException on assignment instead of breaking out.
      id = R.id.barrier_input;
      Barrier barrierInput = ViewBindings.findChildViewById(rootView, id);
      if (barrierInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.group_reply;
      Group groupReply = ViewBindings.findChildViewById(rootView, id);
      if (groupReply == null) {
        break missingId;
      }

      id = R.id.iv_input_submit;
      ImageView ivInputSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivInputSubmit == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_reply_clear;
      TorvalixTextView tvReplyClear = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyClear == null) {
        break missingId;
      }

      id = R.id.tv_reply_title;
      TorvalixTextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_back;
      ImageView viewBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBack == null) {
        break missingId;
      }

      id = R.id.view_input_top;
      View viewInputTop = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTop == null) {
        break missingId;
      }

      id = R.id.view_rating_top_back;
      ImageView viewRatingTopBack = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingTopBack == null) {
        break missingId;
      }

      id = R.id.view_reply_back;
      View viewReplyBack = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyBack == null) {
        break missingId;
      }

      id = R.id.view_top_back;
      ImageView viewTopBack = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBack == null) {
        break missingId;
      }

      // Casting the root means a tree whose root is any other class throws ClassCastException,
      // even after all twelve lookups pass.
      return new M12DialogCommentInputBinding((ConstraintLayout) rootView, barrierInput, etInput,
          groupReply, ivInputSubmit, rvUserList, tvReplyClear, tvReplyTitle, viewBottomBack,
          viewInputTop, viewRatingTopBack, viewReplyBack, viewTopBack);
    }
    // id still holds the ID that failed. For example, if barrier_input is found but et_input is
    // not, id is R.id.et_input and the message ends with a full name of the form
    // package:id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
