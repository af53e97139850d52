/*
 * Binds the m11_item_country_mobile layout's image and two text views to final fields around a
 * ConstraintLayout root. Either inflate overload inflates the layout, attaches it only when asked,
 * and passes the root to bind. bind resolves the three IDs in a fixed order and returns a binding
 * only when all are found; otherwise it throws with the first missing ID.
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

public final class M11ItemCountryMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TorvalixTextView tvCountry;

  @NonNull
  public final TorvalixTextView tvCountryCode;

  /**
   * The constructor is private, so bind is the only source of instances. tvCountry and
   * tvCountryCode share a type, so only the argument order in bind keeps each field on its own
   * view.
   */
  private M11ItemCountryMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TorvalixTextView tvCountry,
      @NonNull TorvalixTextView tvCountryCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemCountryMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemCountryMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root, not the parent. The
    // separate addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m11_item_country_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemCountryMobileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding that view's ID. For example, a layout lacking
    // tv_country fails at the second step, and tv_country_code is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TorvalixTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TorvalixTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new M11ItemCountryMobileBinding((ConstraintLayout) rootView, ivBack, tvCountry,
          tvCountryCode);
    }
    // The package-qualified name, such as package:id/tv_country, is used so the message identifies
    // the view without a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
