/*
 * Binds a layout resource with a ConstraintLayout root and two ImageView children, giving typed,
 * non-null access to each. Either inflate method creates the views and passes the root to bind,
 * which looks up both children by id. bind then either builds the binding or throws naming the
 * first child it could not find.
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

import co.torvalix.lib.common.v2.R;

public final class M12PopRecordVideoFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoFilterCompare;

  @NonNull
  public final ImageView viewTop;

  /**
   * Called only from bind, once both views have been found.
   */
  private M12PopRecordVideoFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoFilterCompare, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.ivVideoFilterCompare = ivVideoFilterCompare;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12PopRecordVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12PopRecordVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the layout root that bind expects; parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.m12_pop_record_video_filter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12PopRecordVideoFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // Two checks in order. If iv_video_filter_compare is missing, the block exits with id at that
    // value and view_top is never searched. view_top can be the reported view only if the first
    // lookup passed.
    missingId: {
      id = R.id.iv_video_filter_compare;
      ImageView ivVideoFilterCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFilterCompare == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if the root is not a ConstraintLayout, even when
      // both children exist.
      return new M12PopRecordVideoFilterBinding((ConstraintLayout) rootView, ivVideoFilterCompare,
          viewTop);
    }
    // Runs only after a break and converts the failing int id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
