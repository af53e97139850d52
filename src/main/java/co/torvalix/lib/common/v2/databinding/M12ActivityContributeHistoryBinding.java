/*
 * Binds the m12_activity_contribute_history layout: a back image, a title and subtitle, and a
 * RecyclerView alongside a SwipeRefreshLayout. inflate creates the tree and passes the root to
 * bind. bind checks five required ids one at a time and either returns a holder with every field
 * non-null or throws. The holder is immutable, and its fields reference the same view objects that
 * live in the tree returned by getRoot.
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

public final class M12ActivityContributeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  @NonNull
  public final TorvalixTextView tvTopSubtitle;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  private M12ActivityContributeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srListView, @NonNull TorvalixTextView tvTopSubtitle,
      @NonNull TorvalixTextView tvTopTitle) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.rvList = rvList;
    this.srListView = srListView;
    this.tvTopSubtitle = tvTopSubtitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance bind received, so the fields and this root belong
    // to one tree.
    return rootView;
  }

  @NonNull
  public static M12ActivityContributeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityContributeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument inflate passes, the root is inflated without a
    // parent's layout params.
    View root = inflater.inflate(R.layout.m12_activity_contribute_history, parent, false);
    if (attachToParent) {
      // Only this branch attaches; with false the caller must add getRoot to a parent itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityContributeHistoryBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Example: a layout that has rv_list but lacks sr_list_view breaks here at the third check,
      // so id is R.id.sr_list_view and the message ends with a name in the form
      // package:id/sr_list_view.
      id = R.id.sr_list_view;
      SwipeRefreshLayout srListView = ViewBindings.findChildViewById(rootView, id);
      if (srListView == null) {
        break missingId;
      }

      id = R.id.tv_top_subtitle;
      TorvalixTextView tvTopSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Every field passed here has been null-checked, which is what the NonNull annotations on
      // the fields rely on.
      return new M12ActivityContributeHistoryBinding((ConstraintLayout) rootView, ivTopBack, rvList,
          srListView, tvTopSubtitle, tvTopTitle);
    }
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
