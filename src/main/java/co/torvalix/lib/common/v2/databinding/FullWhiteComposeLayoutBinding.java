/*
 * Binds the full white Compose layout, a FrameLayout root with one ComposeView found by
 * fcl_compose. Both inflate overloads end in bind, which either returns a binding holding both
 * views or throws, so fclCompose is never null on a returned instance.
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

public final class FullWhiteComposeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView fclCompose;

  private FullWhiteComposeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView fclCompose) {
    this.rootView = rootView;
    this.fclCompose = fclCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullWhiteComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullWhiteComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false attaches nothing, so a view attached by the next step is added only
    // once.
    View root = inflater.inflate(R.layout.full_white_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullWhiteComposeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fcl_compose;
      ComposeView fclCompose = ViewBindings.findChildViewById(rootView, id);
      if (fclCompose == null) {
        break missingId;
      }

      // The root cast happens only here, after the lookup succeeds, and a root that is not a
      // FrameLayout throws ClassCastException.
      return new FullWhiteComposeLayoutBinding((FrameLayout) rootView, fclCompose);
    }
    // fcl_compose is the only ID tried, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
