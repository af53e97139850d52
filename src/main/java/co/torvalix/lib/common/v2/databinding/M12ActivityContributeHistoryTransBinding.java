/*
 * Binds the m12_activity_contribute_history_trans layout, which holds a back image, a ViewPager2
 * and two parallel sets of a title, a bar image and a background image. bind looks up eight
 * required children in a fixed order and keeps each id in a shared local, so the error path can
 * report whichever lookup failed first. inflate only builds the tree and optionally attaches it,
 * while every check lives in bind. A view inflated elsewhere is therefore validated the same way
 * when it is bound directly.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ActivityContributeHistoryTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTransBar;

  @NonNull
  public final ImageView ivVoteBar;

  @NonNull
  public final TorvalixTextView tvTransTitle;

  @NonNull
  public final TorvalixTextView tvVoteTitle;

  @NonNull
  public final ImageView viewTransBack;

  @NonNull
  public final ImageView viewVoteBack;

  @NonNull
  public final ViewPager2 vpTansRoot;

  private M12ActivityContributeHistoryTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull ImageView ivTransBar, @NonNull ImageView ivVoteBar,
      @NonNull TorvalixTextView tvTransTitle, @NonNull TorvalixTextView tvVoteTitle,
      @NonNull ImageView viewTransBack, @NonNull ImageView viewVoteBack,
      @NonNull ViewPager2 vpTansRoot) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.ivTransBar = ivTransBar;
    this.ivVoteBar = ivVoteBar;
    this.tvTransTitle = tvTransTitle;
    this.tvVoteTitle = tvVoteTitle;
    this.viewTransBack = viewTransBack;
    this.viewVoteBack = viewVoteBack;
    this.vpTansRoot = vpTansRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityContributeHistoryTransBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller places getRoot in a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityContributeHistoryTransBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout's root rather than the parent, which bind
    // expects.
    View root = inflater.inflate(R.layout.m12_activity_contribute_history_trans, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityContributeHistoryTransBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      // The trans and vote views are looked up as matching pairs of types; if either view in the
      // layout has another type, the typed assignment throws ClassCastException instead of
      // reaching the null check.
      id = R.id.iv_trans_bar;
      ImageView ivTransBar = ViewBindings.findChildViewById(rootView, id);
      if (ivTransBar == null) {
        break missingId;
      }

      id = R.id.iv_vote_bar;
      ImageView ivVoteBar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteBar == null) {
        break missingId;
      }

      id = R.id.tv_trans_title;
      TorvalixTextView tvTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TorvalixTextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.view_trans_back;
      ImageView viewTransBack = ViewBindings.findChildViewById(rootView, id);
      if (viewTransBack == null) {
        break missingId;
      }

      id = R.id.view_vote_back;
      ImageView viewVoteBack = ViewBindings.findChildViewById(rootView, id);
      if (viewVoteBack == null) {
        break missingId;
      }

      // A missing vp_tans_root is reported only once all seven earlier views have been found,
      // since any earlier failure breaks first.
      id = R.id.vp_tans_root;
      ViewPager2 vpTansRoot = ViewBindings.findChildViewById(rootView, id);
      if (vpTansRoot == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast still demands a
      // ConstraintLayout root.
      return new M12ActivityContributeHistoryTransBinding((ConstraintLayout) rootView, ivTopBack,
          ivTransBar, ivVoteBar, tvTransTitle, tvVoteTitle, viewTransBack, viewVoteBack, vpTansRoot);
    }
    // id holds the last assigned id, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
