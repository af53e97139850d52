/*
 * Connects the patron list layout to typed references: a shared top bar binding, a title icon, a
 * swipe-refresh container, a list and two text views. bind looks up each ID in turn under the
 * root. It either builds the binding from all of them or throws, naming the first ID it could not
 * find. The inflate overloads inflate the layout and pass it to bind, so both paths run the same
 * checks.
 */
package co.torvalix.user.v2.databinding;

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

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11ActivityPatronListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  @NonNull
  public final TorvalixTextView tvPresent;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M11ActivityPatronListBinding(@NonNull ConstraintLayout rootView,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull ImageView ivTitleIcon,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srListView,
      @NonNull TorvalixTextView tvPresent, @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.ivTitleIcon = ivTitleIcon;
    this.rvList = rvList;
    this.srListView = srListView;
    this.tvPresent = tvPresent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static M11ActivityPatronListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave with a single break. Because id is set
    // before each lookup, the code after the block names the view that was missing.
    missingId: {
      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      // If include_top_bar is absent, the block ends without a break and still reaches the throw,
      // with id left at include_top_bar.
      if (includeTopBar != null) {
        // The include is bound before the other lookups, so an exception from that nested bind
        // propagates before any sibling is checked.
        L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);
        // Lookups run in alphabetical ID order, which decides which ID is reported when several
        // are missing. For example, with rv_list and tv_title both absent, the break at rv_list
        // reports rv_list.
        id = R.id.iv_title_icon;
        ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivTitleIcon == null) {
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

        id = R.id.tv_present;
        TorvalixTextView tvPresent = ViewBindings.findChildViewById(rootView, id);
        if (tvPresent == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        return new M11ActivityPatronListBinding((ConstraintLayout) rootView, binding_includeTopBar,
            ivTitleIcon, rvList, srListView, tvPresent, tvTitle);
      }
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as a name ending
    // in id/sr_list_view when the swipe-refresh view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static M11ActivityPatronListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ActivityPatronListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.m11_activity_patron_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
