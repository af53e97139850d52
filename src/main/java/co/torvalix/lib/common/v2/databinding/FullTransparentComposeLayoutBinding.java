/*
 * Binds the full transparent Compose layout, a FrameLayout root exposed as designBottomSheet with
 * one ComposeView child. Inflation always ends in bind. bind throws a NullPointerException naming
 * ftcl_compose if the child is absent, and ClassCastException if the root is not a FrameLayout.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class FullTransparentComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout designBottomSheet;

  /**
   * Looked up by ftcl_compose, the same ID name FullRoundComposeLayoutBinding uses. Each binding
   * searches only under its own root, so the shared name does not mix the two layouts.
   */
  @NonNull
  public final ComposeView ftclCompose;

  private FullTransparentComposeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout designBottomSheet, @NonNull ComposeView ftclCompose) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.ftclCompose = ftclCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullTransparentComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullTransparentComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_transparent_compose_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullTransparentComposeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a wrong root type is reported ahead of a missing
      // compose view.
      FrameLayout designBottomSheet = (FrameLayout) rootView;

      id = R.id.ftcl_compose;
      ComposeView ftclCompose = ViewBindings.findChildViewById(rootView, id);
      if (ftclCompose == null) {
        break missingId;
      }

      return new FullTransparentComposeLayoutBinding((FrameLayout) rootView, designBottomSheet,
          ftclCompose);
    }
    // Only ftcl_compose is checked, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
