/*
 * Typed view holder for the activity_assets layout. inflate builds the view tree, and bind checks
 * that the as_container FragmentContainerView is present before wrapping the root and that child.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class ActivityAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView asContainer;

  private ActivityAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView asContainer) {
    this.rootView = rootView;
    this.asContainer = asContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the layout's own root is returned for bind;
    // attaching is done by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break leaves this block with id still set, so the message names that
    // view, e.g. "Missing required view with ID: <package>:id/as_container".
    missingId: {
      id = R.id.as_container;
      FragmentContainerView asContainer = ViewBindings.findChildViewById(rootView, id);
      if (asContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAssetsBinding((ConstraintLayout) rootView, asContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
