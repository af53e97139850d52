/*
 * Binds a web banner item: a ConstraintLayout root with a top divider image and a WebView. bind
 * checks both children by id before creating the binding, and throws naming the first one not
 * found.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M12ItemHomeBannerWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewDiverTop;

  /**
   * The WebView is only referenced here; this class loads no content into it and applies no
   * settings to it.
   */
  @NonNull
  public final WebView wbView;

  private M12ItemHomeBannerWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewDiverTop, @NonNull WebView wbView) {
    this.rootView = rootView;
    this.viewDiverTop = viewDiverTop;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemHomeBannerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemHomeBannerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the manual addView below
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_home_banner_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemHomeBannerWebBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left and id names the missing view.
    int id;
    // view_diver_top is checked before wb_view, so if both are absent the message names
    // view_diver_top.
    missingId: {
      id = R.id.view_diver_top;
      ImageView viewDiverTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverTop == null) {
        break missingId;
      }

      id = R.id.wb_view;
      // The declared WebView type sets the cast, so a child with this id of another class throws
      // ClassCastException instead of the missing-view message.
      WebView wbView = ViewBindings.findChildViewById(rootView, id);
      if (wbView == null) {
        break missingId;
      }

      return new M12ItemHomeBannerWebBinding((ConstraintLayout) rootView, viewDiverTop, wbView);
    }
    // The resource name of the unresolved id is read from the root's resources and appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
