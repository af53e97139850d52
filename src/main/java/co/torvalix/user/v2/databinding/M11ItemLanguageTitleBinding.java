/*
 * Binds the m11_item_language_title layout to a typed reference for its one title text view. Both
 * inflate overloads end in bind, which finds tv_title under the given root and throws if it is
 * absent, so no binding exists without its title view.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11ItemLanguageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M11ItemLanguageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemLanguageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemLanguageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and attachment happens below. This
    // means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.m11_item_language_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemLanguageTitleBinding bind(@NonNull View rootView) {
    // There is only one required child, so the missing-view check and throw sit inline instead of
    // in a labelled block.
    int id = R.id.tv_title;
    TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout's root element is a ConstraintLayout.
    return new M11ItemLanguageTitleBinding((ConstraintLayout) rootView, tvTitle);
  }
}
