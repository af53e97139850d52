/*
 * Wraps the login layout, whose root must be a ConstraintLayout, and exposes only that root,
 * because no child views are looked up. Both inflate overloads end in bind, and bind also accepts
 * a view that was inflated elsewhere.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.torvalix.user.v2.R;

public final class M11ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private M11ActivityLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static M11ActivityLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new M11ActivityLoginBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static M11ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds layout parameters from it but returns the
    // layout root itself, which is what bind needs; attaching is then done by hand.
    final View root = inflater.inflate(R.layout.m11_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
