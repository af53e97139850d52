/*
 * Binds the m11_item_country layout's two images and one text view to final fields around a
 * ConstraintLayout root. The inflate overloads inflate without attaching, add the root to a parent
 * only on request, and hand it to bind. bind checks the three IDs in order and either returns a
 * complete binding or throws with the first absent ID.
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

/**
 * The fields are final and set only by the private constructor, so an instance keeps pointing at
 * the views of the root it was bound to.
 */
public final class M11ItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TorvalixTextView tvText;

  private M11ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivFlag, @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivFlag = ivFlag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView afterwards, so bind
    // always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.m11_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemCountryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the lookup that returned null. If iv_country and iv_flag resolve but
    // tv_text does not, id ends as tv_text.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // ivCountry and ivFlag share the ImageView type, so their order in this call alone decides
      // which view each field holds.
      return new M11ItemCountryBinding((ConstraintLayout) rootView, ivCountry, ivFlag, tvText);
    }
    // The resource name is package-qualified, in the form package:id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
