/*
 * View binding for round_compose_layout that turns the layout into a view tree and wraps its root
 * and its single required ComposeView child, rcl_compose, in an immutable holder. Both inflate
 * overloads end in bind, so every entry point runs the same missing-view check.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout;

public final class RoundComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ComposeView rclCompose;

  private RoundComposeLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ComposeView rclCompose) {
    this.rootView = rootView;
    this.rclCompose = rclCompose;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout params, then adds
    // the view itself; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.round_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundComposeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child, the break skips the return and falls through to the throw, which names
    // the missing resource id.
    missingId: {
      id = R.id.rcl_compose;
      ComposeView rclCompose = ViewBindings.findChildViewById(rootView, id);
      if (rclCompose == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundLinearLayout; any other root type throws
      // ClassCastException.
      return new RoundComposeLayoutBinding((RoundLinearLayout) rootView, rclCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
