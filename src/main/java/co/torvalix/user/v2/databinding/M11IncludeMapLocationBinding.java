/*
 * Binds the m11_include_map_location layout's two child views, a text view and an image, to final
 * fields around a ConstraintLayout root. Both inflate methods inflate without attaching and then
 * call bind. bind looks up the two IDs in order and either builds the instance or throws with the
 * first missing ID.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11IncludeMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvLocation;

  @NonNull
  public final ImageView viewLocation;

  private M11IncludeMapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvLocation, @NonNull ImageView viewLocation) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11IncludeMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11IncludeMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // addView attaches it afterwards only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.m11_include_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11IncludeMapLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits with id set to the lookup that failed. For example, if tv_location resolves
    // but view_location does not, the message names view_location.
    missingId: {
      id = R.id.tv_location;
      TorvalixTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_location;
      ImageView viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new M11IncludeMapLocationBinding((ConstraintLayout) rootView, tvLocation,
          viewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
