/*
 * Binds the list activity layout, a ConstraintLayout root holding an included top bar, a question
 * icon, a RecyclerView, a SwipeRefreshLayout and a title text view. Both inflate overloads end in
 * bind. bind checks these views in a fixed order and wraps the include in its own binding. It
 * stops at the first absent view with a NullPointerException naming it, so a returned instance has
 * every field set.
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

public final class L10ActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included top bar rather than a raw View, so its children are
   * reached through includeTopBar.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  @NonNull
  public final TorvalixTextView tvTitle;

  private L10ActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull ImageView ivQuestion,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srListView,
      @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.ivQuestion = ivQuestion;
    this.rvList = rvList;
    this.srListView = srListView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l10_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10ActivityListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_top_bar;
      // Found as a plain View because its children are bound by L10IncludeTopBarBinding.bind on
      // the next line, not here.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind leaves this
      // method before iv_question is checked.
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The order of checks decides the message. If both rv_list and sr_list_view are missing, the
      // exception names rv_list, since the break happens at the first null.
      id = R.id.sr_list_view;
      SwipeRefreshLayout srListView = ViewBindings.findChildViewById(rootView, id);
      if (srListView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeds, so missing views are
      // reported before a wrong root type raises ClassCastException.
      return new L10ActivityListBinding((ConstraintLayout) rootView, binding_includeTopBar,
          ivQuestion, rvList, srListView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
