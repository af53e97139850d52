/*
 * Holds the image views and text view of the "contribute done" layout, found under a
 * ConstraintLayout root. inflate creates the tree and defers to bind, which checks each required
 * child in order and fails fast on the first one missing.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12IncludeContributeDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final TorvalixTextView tvDone;

  @NonNull
  public final ImageView viewDoneBack;

  private M12IncludeContributeDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDone, @NonNull TorvalixTextView tvDone, @NonNull ImageView viewDoneBack) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.tvDone = tvDone;
    this.viewDoneBack = viewDoneBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeContributeDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeContributeDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams because attachToRoot is false.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.m12_include_contribute_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeContributeDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TorvalixTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.view_done_back;
      ImageView viewDoneBack = ViewBindings.findChildViewById(rootView, id);
      if (viewDoneBack == null) {
        break missingId;
      }

      // The root is cast only here, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new M12IncludeContributeDoneBinding((ConstraintLayout) rootView, ivDone, tvDone,
          viewDoneBack);
    }
    // getResourceName gives the full package:type/entry name, so a missing view_done_back yields a
    // message ending in ":id/view_done_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
