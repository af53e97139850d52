/*
 * Holds typed references to the views of the m12_fragment_feed layout: a RecyclerView inside a
 * SwipeRefreshLayout, a refresh prompt made of an icon and two text views, a loading image with a
 * circular back view, and two Groups. The inflate overloads create the tree unattached and pass it
 * to bind. bind resolves each required child by id, throws naming the first missing one, and
 * otherwise builds the binding. viewListRoot is not a separate child: bind fills it with the root
 * itself.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.view.CircleTextView;

public final class M12FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupRefresh;

  @NonNull
  public final ImageView ivRefreshIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  @NonNull
  public final TorvalixTextView tvRefreshAction;

  @NonNull
  public final TorvalixTextView tvRefreshTip;

  /**
   * This is the same object that getRoot returns, because bind assigns the root view to it instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout viewListRoot;

  @NonNull
  public final ImageView viewLoadingAnim;

  @NonNull
  public final CircleTextView viewLoadingBack;

  /**
   * Only bind calls this, after all nine child lookups have succeeded.
   */
  private M12FragmentFeedBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull Group groupRefresh, @NonNull ImageView ivRefreshIcon, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srListView, @NonNull TorvalixTextView tvRefreshAction,
      @NonNull TorvalixTextView tvRefreshTip, @NonNull ConstraintLayout viewListRoot,
      @NonNull ImageView viewLoadingAnim, @NonNull CircleTextView viewLoadingBack) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.groupRefresh = groupRefresh;
    this.ivRefreshIcon = ivRefreshIcon;
    this.rvList = rvList;
    this.srListView = srListView;
    this.tvRefreshAction = tvRefreshAction;
    this.tvRefreshTip = tvRefreshTip;
    this.viewListRoot = viewListRoot;
    this.viewLoadingAnim = viewLoadingAnim;
    this.viewLoadingBack = viewLoadingBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for the parent's
    // type. bind still receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.m12_fragment_feed, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentFeedBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Any null lookup breaks to the throw after this block, with id still set to the id that
    // failed.
    missingId: {
      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_refresh;
      Group groupRefresh = ViewBindings.findChildViewById(rootView, id);
      if (groupRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refresh_icon;
      ImageView ivRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshIcon == null) {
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

      id = R.id.tv_refresh_action;
      TorvalixTextView tvRefreshAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshAction == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tip;
      TorvalixTextView tvRefreshTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTip == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the last two ids are checked.
      ConstraintLayout viewListRoot = (ConstraintLayout) rootView;

      id = R.id.view_loading_anim;
      ImageView viewLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingAnim == null) {
        break missingId;
      }

      id = R.id.view_loading_back;
      CircleTextView viewLoadingBack = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingBack == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as viewListRoot.
      return new M12FragmentFeedBinding((ConstraintLayout) rootView, groupLoading, groupRefresh,
          ivRefreshIcon, rvList, srListView, tvRefreshAction, tvRefreshTip, viewListRoot,
          viewLoadingAnim, viewLoadingBack);
    }
    // The qualified resource name is used, so the message reads, for example, as ending in
    // id/rv_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
