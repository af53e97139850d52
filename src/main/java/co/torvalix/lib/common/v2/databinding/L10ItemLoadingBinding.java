/*
 * Binds a layout whose ConstraintLayout root holds a single LottieAnimationView, exposing it as a
 * typed final field. The inflate overloads create the view tree and hand it to bind. bind looks up
 * the animation view and either builds the binding or throws a NullPointerException carrying the
 * resource name of the missing ID.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

import com.airbnb.lottie.LottieAnimationView;

public final class L10ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView laLoading;

  private L10ItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView laLoading) {
    this.rootView = rootView;
    this.laLoading = laLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l10_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10ItemLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.la_loading;
      // The lookup's result is cast to LottieAnimationView at assignment, so a view of another
      // class under this ID throws ClassCastException rather than returning null.
      LottieAnimationView laLoading = ViewBindings.findChildViewById(rootView, id);
      if (laLoading == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new L10ItemLoadingBinding((ConstraintLayout) rootView, laLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
