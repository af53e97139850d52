/*
 * Wraps the l10_item_invalid layout, whose ConstraintLayout root is the only view this binding
 * references, so inflate and bind produce a binding that holds just that root.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.R;

public final class L10ItemInvalidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private L10ItemInvalidBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10ItemInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10ItemInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l10_item_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10ItemInvalidBinding bind(@NonNull View rootView) {
    // This null check is the only check bind makes. A null view throws NullPointerException with
    // the message rootView, while a non-null root of another type fails on the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new L10ItemInvalidBinding((ConstraintLayout) rootView);
  }
}
