/*
 * Wraps the m12_activity_dialog_create_upload layout, keeping only its root ConstraintLayout and
 * no child references. Both inflate overloads end in bind, which rejects null and casts the root.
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

public final class M12ActivityDialogCreateUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private M12ActivityDialogCreateUploadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityDialogCreateUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityDialogCreateUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately attaches at most once. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.m12_activity_dialog_create_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityDialogCreateUploadBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before the cast is reached. A non-null root of another
    // type throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new M12ActivityDialogCreateUploadBinding((ConstraintLayout) rootView);
  }
}
