/*
 * Turns view_torvalix_flag_loading into a view tree, or wraps a view tree that already exists, and
 * exposes its flag image. Both inflate overloads hand their result to bind, which finds the
 * required child by id and fails fast when it is absent. The holder's two fields are set once in
 * the private constructor.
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

/**
 * Binding for view_torvalix_flag_loading. The root is a ConstraintLayout that holds one flag
 * ImageView.
 */
public final class ViewTorvalixFlagLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagImageView;

  private ViewTorvalixFlagLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagImageView) {
    this.rootView = rootView;
    this.flagImageView = flagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTorvalixFlagLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTorvalixFlagLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_torvalix_flag_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTorvalixFlagLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns a missing child into a break to the error path, so the return runs
    // only when the ImageView was found.
    missingId: {
      id = R.id.flagImageView;
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewTorvalixFlagLoadingBinding((ConstraintLayout) rootView, flagImageView);
    }
    // Resolves the numeric id back to its resource name, so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
