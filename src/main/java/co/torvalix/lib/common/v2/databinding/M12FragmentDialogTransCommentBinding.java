/*
 * Binds the layout R.layout.m12_fragment_dialog_trans_comment to seven typed view fields.
 * Inflation, lookup and construction follow one path. An inflate overload builds the tree, bind
 * resolves each view by id in order, and the private constructor stores them. If any required view
 * is absent, bind throws before a binding exists.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * Instances come only from bind, which casts the root to ConstraintLayout and fills every field
 * with a non-null view.
 */
public final class M12FragmentDialogTransCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  @NonNull
  public final TorvalixTextView tvInputTip;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  @NonNull
  public final ImageView viewCommentInput;

  @NonNull
  public final ImageView viewInputMask;

  /**
   * Stores references only; every presence check is done in bind before this runs.
   */
  private M12FragmentDialogTransCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srListView, @NonNull TorvalixTextView tvInputTip,
      @NonNull TorvalixTextView tvTopTitle, @NonNull ImageView viewCommentInput,
      @NonNull ImageView viewInputMask) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.rvList = rvList;
    this.srListView = srListView;
    this.tvInputTip = tvInputTip;
    this.tvTopTitle = tvTopTitle;
    this.viewCommentInput = viewCommentInput;
    this.viewInputMask = viewInputMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogTransCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no layout params supplied by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogTransCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled manually below, which keeps the return value as the inflated root
    // instead of the parent.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_trans_comment, parent, false);
    // attachToParent true with a null parent fails at addView, so both must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogTransCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id records
    // which lookup failed. If rv_list is missing, for instance, id is R.id.rv_list and only
    // iv_top_back has been found so far.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findChildViewById checks the descendants of rootView at any depth, not rootView itself.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sr_list_view;
      SwipeRefreshLayout srListView = ViewBindings.findChildViewById(rootView, id);
      if (srListView == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TorvalixTextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_comment_input;
      ImageView viewCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentInput == null) {
        break missingId;
      }

      id = R.id.view_input_mask;
      ImageView viewInputMask = ViewBindings.findChildViewById(rootView, id);
      if (viewInputMask == null) {
        break missingId;
      }

      // All seven lookups succeeded. Only now is rootView cast, so a wrong root type fails with a
      // ClassCastException after the id checks pass.
      return new M12FragmentDialogTransCommentBinding((ConstraintLayout) rootView, ivTopBack,
          rvList, srListView, tvInputTip, tvTopTitle, viewCommentInput, viewInputMask);
    }
    // getResourceName gives the full id name for the error text, and the NullPointerException is
    // thrown explicitly to report a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
