/*
 * Gives typed access to a layout with a ConstraintLayout root, two ImageViews and two
 * TorvalixTextViews, all required. Creation always goes through bind. The inflate overloads
 * inflate without attaching, attach to the parent if asked, and delegate to bind, which checks
 * view_back, view_icon, view_retry and view_text in that order.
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

public final class L10PopNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final TorvalixTextView viewRetry;

  @NonNull
  public final TorvalixTextView viewText;

  /**
   * Private, so the only way to get an instance is bind. The two ImageViews share a type, as do
   * the two text views, which makes their argument order easy to swap unnoticed.
   */
  private L10PopNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewBack, @NonNull ImageView viewIcon, @NonNull TorvalixTextView viewRetry,
      @NonNull TorvalixTextView viewText) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewIcon = viewIcon;
    this.viewRetry = viewRetry;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10PopNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10PopNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.l10_pop_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10PopNetworkErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // viewRetry is looked up as a TorvalixTextView. A view of another class under view_retry
      // fails with ClassCastException at this assignment instead of taking the missing-ID path.
      id = R.id.view_retry;
      TorvalixTextView viewRetry = ViewBindings.findChildViewById(rootView, id);
      if (viewRetry == null) {
        break missingId;
      }

      id = R.id.view_text;
      TorvalixTextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new L10PopNetworkErrorBinding((ConstraintLayout) rootView, viewBack, viewIcon,
          viewRetry, viewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
