/*
 * Binds the m11_dialog_country layout, whose ConstraintLayout root holds an EditText, an ImageView
 * and a RecyclerView. inflate creates the tree and delegates to bind. bind resolves each child by
 * id and returns a binding only when all three exist; otherwise it throws with the resource name
 * of the missing view.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.user.v2.R;

public final class M11DialogCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvList;

  private M11DialogCountryBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCountry,
      @NonNull ImageView imageView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.etCountry = etCountry;
    this.imageView = imageView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. addView then attaches it only when asked, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.m11_dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11DialogCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If et_country and rv_list are both missing, the break at the first check ends the block, so
    // only et_country is reported.
    missingId: {
      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new M11DialogCountryBinding((ConstraintLayout) rootView, etCountry, imageView, rvList);
    }
    // id holds the failed lookup's value only on this path, because the return above leaves the
    // method whenever all lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
