/*
 * Binds an inflated m12_item_contribute_translation_history layout and exposes five direct
 * children plus one nested binding for the included sub-layout. inflate always ends in bind, which
 * checks ids in a fixed order and reports the first missing one through a NullPointerException.
 * The include_history child is found as a plain View and then handed to
 * M12IncludeContributeTranslationHistoryBinding.bind. As a result, the field includeHistory holds
 * that nested binding rather than a view.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.DialogCoverView;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemContributeTranslationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a View subclass, so it can be found by id like the other children, even though it
   * is a layout helper.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * This field holds the nested binding of the included layout, not a View. Its own fields give
   * access to the views inside the include.
   */
  @NonNull
  public final M12IncludeContributeTranslationHistoryBinding includeHistory;

  @NonNull
  public final LinearLayout llHistoryRoot;

  @NonNull
  public final DialogCoverView mediaCover;

  @NonNull
  public final TorvalixTextView tvExtendTip;

  /**
   * Typed as plain View, so no cast to a narrower type can fail during lookup.
   */
  @NonNull
  public final View viewBottom;

  private M12ItemContributeTranslationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull M12IncludeContributeTranslationHistoryBinding includeHistory,
      @NonNull LinearLayout llHistoryRoot, @NonNull DialogCoverView mediaCover,
      @NonNull TorvalixTextView tvExtendTip, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.includeHistory = includeHistory;
    this.llHistoryRoot = llHistoryRoot;
    this.mediaCover = mediaCover;
    this.tvExtendTip = tvExtendTip;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeTranslationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeTranslationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately below, so root stays
    // the layout's own root.
    View root = inflater.inflate(R.layout.m12_item_contribute_translation_history, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeTranslationHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // id tracks the lookup in progress, so after a break it names the first child not found.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.include_history;
      View includeHistory = ViewBindings.findChildViewById(rootView, id);
      if (includeHistory == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view, and its result is not
      // null-checked here. Any exception it throws propagates directly and skips the missing-id
      // report below, so ll_history_root and the later ids are not tried.
      M12IncludeContributeTranslationHistoryBinding binding_includeHistory = M12IncludeContributeTranslationHistoryBinding.bind(includeHistory);

      id = R.id.ll_history_root;
      LinearLayout llHistoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryRoot == null) {
        break missingId;
      }

      id = R.id.media_cover;
      DialogCoverView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.tv_extend_tip;
      TorvalixTextView tvExtendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendTip == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw include view. The root cast requires the layout
      // root to be a ConstraintLayout.
      return new M12ItemContributeTranslationHistoryBinding((ConstraintLayout) rootView,
          barrierBottom, binding_includeHistory, llHistoryRoot, mediaCover, tvExtendTip,
          viewBottom);
    }
    // This line is reached only by breaking out of the block, with id set to the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
