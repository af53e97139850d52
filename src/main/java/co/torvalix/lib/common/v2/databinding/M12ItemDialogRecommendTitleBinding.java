/*
 * Wraps a layout whose root is a LinearLayout and keeps no references to its children, so the
 * binding holds only the root view. Both inflate overloads end in bind, which checks the view for
 * null and casts it.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.R;

public final class M12ItemDialogRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private M12ItemDialogRecommendTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the root in XML are dropped, because the
    // inflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value (true would return the parent
    // instead). The parent still supplies layout params, and the root is attached by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_dialog_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogRecommendTitleBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so null is checked here and reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new M12ItemDialogRecommendTitleBinding((LinearLayout) rootView);
  }
}
