/*
 * Binds m12_item_dialog_comment_bottom, whose root LinearLayout is itself the only bound view. No
 * child lookup happens, so bind can fail only on a null root or on a root of another type.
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

public final class M12ItemDialogCommentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDcbiv;

  private M12ItemDialogCommentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDcbiv) {
    this.rootView = rootView;
    this.llDcbiv = llDcbiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_item_dialog_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogCommentBottomBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llDcbiv and rootView are the same object. The cast throws ClassCastException if the layout
    // root is not a LinearLayout.
    LinearLayout llDcbiv = (LinearLayout) rootView;

    return new M12ItemDialogCommentBottomBinding((LinearLayout) rootView, llDcbiv);
  }
}
