/*
 * Wraps the translation-more layout, which exposes no child views, so the holder carries only its
 * ConstraintLayout root, and inflate reaches it through bind, which just checks and casts the
 * root.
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

public final class M12ViewTranslationMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private M12ViewTranslationMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ViewTranslationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ViewTranslationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_view_translation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ViewTranslationMoreBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming the parameter, instead
    // of storing a null root in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only remaining failure is a ClassCastException when the
    // root is not a ConstraintLayout.
    return new M12ViewTranslationMoreBinding((ConstraintLayout) rootView);
  }
}
