/*
 * Binds the m12_activity_topic_detail layout. The inflate overloads inflate it and delegate to
 * bind, which requires a back ImageView, a RecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root and keeps them as final fields. If any of the three is missing, bind
 * throws with that view's resource name, so no instance ever holds a null view.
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

public final class M12ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  /**
   * Private, so instances come only from bind once all three views have been found.
   */
  private M12ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srListView) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.rvList = rvList;
    this.srListView = srListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the new root, not parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.m12_activity_topic_detail, parent, false);
    // If the flag is true and parent is null, the call fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in a fixed order. If both rv_list and sr_list_view are absent, the error names
    // rv_list, the first missing ID, and sr_list_view is never searched.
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

      id = R.id.sr_list_view;
      SwipeRefreshLayout srListView = ViewBindings.findChildViewById(rootView, id);
      if (srListView == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even though every child
      // was found.
      return new M12ActivityTopicDetailBinding((ConstraintLayout) rootView, ivTopBack, rvList,
          srListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
