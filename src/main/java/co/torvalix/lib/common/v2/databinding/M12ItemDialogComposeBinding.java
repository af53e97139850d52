/*
 * Binds m12_item_dialog_compose, a layout whose root is a ComposeView that is also the single
 * exposed view, cvMidc. bind performs no child lookup. It rejects a null root and casts the root,
 * so a root of another type throws ClassCastException.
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

public final class M12ItemDialogComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView cvMidc;

  private M12ItemDialogComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView cvMidc) {
    this.rootView = rootView;
    this.cvMidc = cvMidc;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_item_dialog_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogComposeBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds and would otherwise produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cvMidc is the root itself, so getRoot() and cvMidc always return the same ComposeView.
    ComposeView cvMidc = (ComposeView) rootView;

    return new M12ItemDialogComposeBinding((ComposeView) rootView, cvMidc);
  }
}
