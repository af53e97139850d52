/*
 * Binds the full-round Compose layout, where inflating gives a FrameLayout root whose only
 * looked-up child is a ComposeView. bind throws a NullPointerException naming ftcl_compose when
 * that child is absent. Otherwise it returns a binding in which the root also fills the
 * bottom-sheet field.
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

public final class FullRoundComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView ftclCompose;

  @NonNull
  public final FrameLayout ftclDesignBottomSheet;

  private FullRoundComposeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView ftclCompose, @NonNull FrameLayout ftclDesignBottomSheet) {
    this.rootView = rootView;
    this.ftclCompose = ftclCompose;
    // ftclDesignBottomSheet is the same FrameLayout as rootView, not a separate child.
    this.ftclDesignBottomSheet = ftclDesignBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullRoundComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullRoundComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_round_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullRoundComposeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ftcl_compose;
      ComposeView ftclCompose = ViewBindings.findChildViewById(rootView, id);
      if (ftclCompose == null) {
        break missingId;
      }

      // The cast runs only after the compose view is found, so a missing child is reported before
      // a wrong root type would raise ClassCastException.
      FrameLayout ftclDesignBottomSheet = (FrameLayout) rootView;

      return new FullRoundComposeLayoutBinding((FrameLayout) rootView, ftclCompose,
          ftclDesignBottomSheet);
    }
    // Only one ID is checked, so the message here always names ftcl_compose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
