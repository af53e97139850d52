/*
 * Typed view holder for the bottom_sheet_compose layout, whose single view is a ComposeView
 * serving as both the root and the bscCompose field.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.R;

public final class BottomSheetComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView bscCompose;

  private BottomSheetComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView bscCompose) {
    this.rootView = rootView;
    this.bscCompose = bscCompose;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ComposeView itself as the returned view, which bind expects; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetComposeBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the only failures are a null root or a root that is not a
    // ComposeView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView bscCompose = (ComposeView) rootView;

    return new BottomSheetComposeBinding((ComposeView) rootView, bscCompose);
  }
}
