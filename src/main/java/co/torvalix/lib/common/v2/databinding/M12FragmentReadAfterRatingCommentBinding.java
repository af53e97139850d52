/*
 * Holds typed references to the m12_fragment_read_after_rating_comment layout: a ConstraintLayout
 * root with a RecyclerView and a SwipeRefreshLayout. The inflate overloads create the tree
 * unattached, attach it when asked, and hand it to bind. bind finds both required children or
 * throws naming the first missing id.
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

public final class M12FragmentReadAfterRatingCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  private M12FragmentReadAfterRatingCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srListView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srListView = srListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentReadAfterRatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentReadAfterRatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params while
    // bind still gets the layout root.
    View root = inflater.inflate(R.layout.m12_fragment_read_after_rating_comment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentReadAfterRatingCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // rv_list is checked before sr_list_view, so if both are absent, only rv_list is named in the
    // exception.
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

      // Both lookups succeeded at this point; the root cast to ConstraintLayout throws
      // ClassCastException if the layout root is of another type.
      return new M12FragmentReadAfterRatingCommentBinding((ConstraintLayout) rootView, rvList,
          srListView);
    }
    // getResourceName turns the failing id into its qualified name. For example, a missing swipe
    // layout gives a message ending in id/sr_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
