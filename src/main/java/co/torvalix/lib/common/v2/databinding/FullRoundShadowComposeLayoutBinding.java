/*
 * Binds the full-round shadow Compose layout, whose FrameLayout root serves as designBottomSheet
 * and holds one ComposeView looked up by ID. Both inflate overloads go through bind. A layout
 * lacking frscl_compose fails with a NullPointerException naming it, and a root that is not a
 * FrameLayout fails with ClassCastException.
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

public final class FullRoundShadowComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout designBottomSheet;

  @NonNull
  public final ComposeView frsclCompose;

  private FullRoundShadowComposeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout designBottomSheet, @NonNull ComposeView frsclCompose) {
    this.rootView = rootView;
    // designBottomSheet refers to the root view itself.
    this.designBottomSheet = designBottomSheet;
    this.frsclCompose = frsclCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullRoundShadowComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullRoundShadowComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.full_round_shadow_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullRoundShadowComposeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a FrameLayout throws ClassCastException
      // before the child lookup runs.
      FrameLayout designBottomSheet = (FrameLayout) rootView;

      id = R.id.frscl_compose;
      ComposeView frsclCompose = ViewBindings.findChildViewById(rootView, id);
      if (frsclCompose == null) {
        break missingId;
      }

      return new FullRoundShadowComposeLayoutBinding((FrameLayout) rootView, designBottomSheet,
          frsclCompose);
    }
    // Reached only when frscl_compose is absent, since it is the one ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
