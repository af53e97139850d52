/*
 * Binds the VIP web activity layout, a RelativeLayout root with a back ImageView, a ComposeView
 * and a WebView. bind looks them up in the order iv_top_back, view_compose_bottom, view_web_root
 * and throws a NullPointerException naming the first that is absent. A returned binding therefore
 * has all three views non-null.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class L10ActivityVipWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  /**
   * Alongside the WebView, this layout carries a ComposeView that L10ActivityWebBinding lacks.
   * Otherwise the two bindings share the IDs iv_top_back and view_web_root.
   */
  @NonNull
  public final ComposeView viewComposeBottom;

  @NonNull
  public final WebView viewWebRoot;

  private L10ActivityVipWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBack,
      @NonNull ComposeView viewComposeBottom, @NonNull WebView viewWebRoot) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.viewComposeBottom = viewComposeBottom;
    this.viewWebRoot = viewWebRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10ActivityVipWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10ActivityVipWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params, and attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.l10_activity_vip_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10ActivityVipWebBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      // Checked between the back icon and the WebView, so if both of the last two are missing the
      // message names view_compose_bottom.
      id = R.id.view_compose_bottom;
      ComposeView viewComposeBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewComposeBottom == null) {
        break missingId;
      }

      id = R.id.view_web_root;
      WebView viewWebRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewWebRoot == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // only once all children are found.
      return new L10ActivityVipWebBinding((RelativeLayout) rootView, ivTopBack, viewComposeBottom,
          viewWebRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
