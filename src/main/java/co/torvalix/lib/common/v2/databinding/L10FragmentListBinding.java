/*
 * Binds the l10_fragment_list layout, a SwipeRefreshLayout and a RecyclerView under a
 * ConstraintLayout root, to typed fields. inflate feeds its root to bind, which looks up only the
 * two child ids. The third field, viewListRoot, is the root itself, so it can never be the view
 * reported as missing.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class L10FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  /**
   * Refers to the same object that getRoot returns, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout viewListRoot;

  private L10FragmentListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srListView, @NonNull ConstraintLayout viewListRoot) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srListView = srListView;
    this.viewListRoot = viewListRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.l10_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10FragmentListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // Taken from the root instead of a child lookup, so only rv_list and sr_list_view can
      // trigger the exception below; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout viewListRoot = (ConstraintLayout) rootView;

      return new L10FragmentListBinding((ConstraintLayout) rootView, rvList, srListView,
          viewListRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
