/*
 * Binds the m11_item_transaction_null layout to a typed reference for its single title text view.
 * The inflate overloads create the tree and end in bind, which finds tv_title and throws if it is
 * absent.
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

public final class M11ItemTransactionNullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M11ItemTransactionNullBinding(@NonNull ConstraintLayout rootView,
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
  public static M11ItemTransactionNullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemTransactionNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView below attaches. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.m11_item_transaction_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemTransactionNullBinding bind(@NonNull View rootView) {
    // A single required child lets the check and throw sit inline rather than in a labelled block.
    int id = R.id.tv_title;
    TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The root element must be a ConstraintLayout or this cast fails.
    return new M11ItemTransactionNullBinding((ConstraintLayout) rootView, tvTitle);
  }
}
