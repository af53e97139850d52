/*
 * Holds the root of the m12_item_compose layout; this class binds no child views, so it only gives
 * access to the top ConstraintLayout.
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

public final class M12ItemComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private M12ItemComposeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand if asked; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m12_item_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemComposeBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this explicit check is the only guard; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new M12ItemComposeBinding((ConstraintLayout) rootView);
  }
}
