/*
 * Wraps the m12_activity_dialog_trans_detail layout and keeps only its root ConstraintLayout, with
 * no child references. inflate creates the tree, and bind validates and casts it.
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

public final class M12ActivityDialogTransDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private M12ActivityDialogTransDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityDialogTransDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityDialogTransDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.m12_activity_dialog_trans_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityDialogTransDetailBinding bind(@NonNull View rootView) {
    // This null check is the whole validation. A root of the wrong type fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new M12ActivityDialogTransDetailBinding((ConstraintLayout) rootView);
  }
}
