/*
 * Binds a layout resource with a ConstraintLayout root to eleven typed fields: two
 * ConstraintLayout Group helpers, two TorvalixTextView and seven ImageView. Control flows from
 * either inflate method into bind. bind resolves the ids in a fixed order and hands the views to
 * the private constructor, or throws at the first absent one. The Group fields are helpers that
 * reference other views by id, so changing a Group's visibility also changes those views. Which
 * views each group covers is set in the layout resource, not in this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12PopGuideTipBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the View given to bind and exposed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like any other child by its id. A Group draws nothing itself, but it must still
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final Group groupGuideDown;

  @NonNull
  public final Group groupGuideUp;

  @NonNull
  public final ImageView ivGuideDownHand;

  @NonNull
  public final ImageView ivGuideUpHand;

  @NonNull
  public final TorvalixTextView tvGuideDownDesc;

  @NonNull
  public final TorvalixTextView tvGuideUpDesc;

  @NonNull
  public final ImageView viewMaskBottom;

  @NonNull
  public final ImageView viewMaskEnd;

  @NonNull
  public final ImageView viewMaskStart;

  @NonNull
  public final ImageView viewMaskTop;

  @NonNull
  public final ImageView viewPlaceholder;

  /**
   * Private and called only by bind, which passes the eleven views in the order it looked them up.
   */
  private M12PopGuideTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupGuideDown, @NonNull Group groupGuideUp,
      @NonNull ImageView ivGuideDownHand, @NonNull ImageView ivGuideUpHand,
      @NonNull TorvalixTextView tvGuideDownDesc, @NonNull TorvalixTextView tvGuideUpDesc,
      @NonNull ImageView viewMaskBottom, @NonNull ImageView viewMaskEnd,
      @NonNull ImageView viewMaskStart, @NonNull ImageView viewMaskTop,
      @NonNull ImageView viewPlaceholder) {
    this.rootView = rootView;
    this.groupGuideDown = groupGuideDown;
    this.groupGuideUp = groupGuideUp;
    this.ivGuideDownHand = ivGuideDownHand;
    this.ivGuideUpHand = ivGuideUpHand;
    this.tvGuideDownDesc = tvGuideDownDesc;
    this.tvGuideUpDesc = tvGuideUpDesc;
    this.viewMaskBottom = viewMaskBottom;
    this.viewMaskEnd = viewMaskEnd;
    this.viewMaskStart = viewMaskStart;
    this.viewMaskTop = viewMaskTop;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12PopGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12PopGuideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view. Passing true would make
    // inflate return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.m12_pop_guide_tip, parent, false);
    // The root is attached here, after inflation; parent must not be null on this path or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12PopGuideTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // With eleven checks in sequence, the exception names the earliest missing view in this order.
    // Example: if group_guide_down and group_guide_up exist but iv_guide_down_hand does not, the
    // third check breaks with id set to R.id.iv_guide_down_hand, and the remaining eight lookups
    // never run. If several views are missing, only the first is reported.
    missingId: {
      id = R.id.group_guide_down;
      Group groupGuideDown = ViewBindings.findChildViewById(rootView, id);
      if (groupGuideDown == null) {
        break missingId;
      }

      id = R.id.group_guide_up;
      Group groupGuideUp = ViewBindings.findChildViewById(rootView, id);
      if (groupGuideUp == null) {
        break missingId;
      }

      id = R.id.iv_guide_down_hand;
      ImageView ivGuideDownHand = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideDownHand == null) {
        break missingId;
      }

      id = R.id.iv_guide_up_hand;
      ImageView ivGuideUpHand = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideUpHand == null) {
        break missingId;
      }

      id = R.id.tv_guide_down_desc;
      TorvalixTextView tvGuideDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDownDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_up_desc;
      TorvalixTextView tvGuideUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideUpDesc == null) {
        break missingId;
      }

      id = R.id.view_mask_bottom;
      ImageView viewMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskBottom == null) {
        break missingId;
      }

      id = R.id.view_mask_end;
      ImageView viewMaskEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskEnd == null) {
        break missingId;
      }

      id = R.id.view_mask_start;
      ImageView viewMaskStart = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskStart == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskTop == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      ImageView viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has passed. A root that is not a ConstraintLayout
      // but has all eleven children therefore gets past all the checks and fails here with
      // ClassCastException.
      return new M12PopGuideTipBinding((ConstraintLayout) rootView, groupGuideDown, groupGuideUp,
          ivGuideDownHand, ivGuideUpHand, tvGuideDownDesc, tvGuideUpDesc, viewMaskBottom,
          viewMaskEnd, viewMaskStart, viewMaskTop, viewPlaceholder);
    }
    // Reached only through a break. The name string lets the exception identify the view by its
    // resource name, in package:type/name form, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
