/*
 * Binds the m11_dialog_location_cover_selected layout and exposes eleven child views under a
 * ConstraintLayout root: a Barrier, a Group, an ImageView, six TorvalixTextViews and two plain
 * Views. Barrier and Group are ConstraintLayout helpers rather than drawn widgets, yet they are
 * found by id and required exactly like the others. inflate produces the tree and passes it to
 * bind. If any child is absent, bind throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11DialogLocationCoverSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that takes its position from the views it references; bind still
   * treats its absence as a missing required view.
   */
  @NonNull
  public final Barrier barrierLocation;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on this one field changes those views together.
   */
  @NonNull
  public final Group groupShowMap;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TorvalixTextView tvCoverLabel;

  @NonNull
  public final TorvalixTextView tvLocation;

  @NonNull
  public final TorvalixTextView tvLocationLabel;

  @NonNull
  public final TorvalixTextView tvShowMap;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewShowMap;

  private M11DialogLocationCoverSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLocation, @NonNull Group groupShowMap, @NonNull ImageView ivClose,
      @NonNull TorvalixTextView tvCoverLabel, @NonNull TorvalixTextView tvLocation,
      @NonNull TorvalixTextView tvLocationLabel, @NonNull TorvalixTextView tvShowMap,
      @NonNull TorvalixTextView tvSubtitle, @NonNull TorvalixTextView tvTitle, @NonNull View viewBottom,
      @NonNull View viewShowMap) {
    this.rootView = rootView;
    this.barrierLocation = barrierLocation;
    this.groupShowMap = groupShowMap;
    this.ivClose = ivClose;
    this.tvCoverLabel = tvCoverLabel;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvShowMap = tvShowMap;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewShowMap = viewShowMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is created detached and has no container layout params.
   */
  @NonNull
  public static M11DialogLocationCoverSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but not attached, and the manual addView afterwards
   * means attachToParent true requires a non-null parent.
   */
  @NonNull
  public static M11DialogLocationCoverSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m11_dialog_location_cover_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order from barrier_location to view_show_map. If both view_bottom and
   * view_show_map are absent, id holds view_bottom's id when the block is left, so only
   * view_bottom appears in the message.
   */
  @NonNull
  public static M11DialogLocationCoverSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_location;
      Barrier barrierLocation = ViewBindings.findChildViewById(rootView, id);
      if (barrierLocation == null) {
        break missingId;
      }

      id = R.id.group_show_map;
      Group groupShowMap = ViewBindings.findChildViewById(rootView, id);
      if (groupShowMap == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cover_label;
      TorvalixTextView tvCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TorvalixTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TorvalixTextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_show_map;
      TorvalixTextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_show_map;
      View viewShowMap = ViewBindings.findChildViewById(rootView, id);
      if (viewShowMap == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all eleven lookups have succeeded.
      return new M11DialogLocationCoverSelectedBinding((ConstraintLayout) rootView, barrierLocation,
          groupShowMap, ivClose, tvCoverLabel, tvLocation, tvLocationLabel, tvShowMap, tvSubtitle,
          tvTitle, viewBottom, viewShowMap);
    }
    // getResourceName gives the full package, type and entry name of the failed id, so the message
    // identifies the exact view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
