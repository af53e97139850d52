/*
 * Binds the web activity layout, a RelativeLayout root with a back ImageView and a WebView, looked
 * up in that order. Inflation goes through bind. bind throws a NullPointerException naming the
 * first missing ID, or ClassCastException if the root is not a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class L10ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final WebView viewWebRoot;

  private L10ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBack,
      @NonNull WebView viewWebRoot) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.viewWebRoot = viewWebRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l10_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      // Reached only once iv_top_back is found, so if both views are missing only iv_top_back is
      // reported.
      id = R.id.view_web_root;
      WebView viewWebRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewWebRoot == null) {
        break missingId;
      }

      return new L10ActivityWebBinding((RelativeLayout) rootView, ivTopBack, viewWebRoot);
    }
    // getResourceName turns the stored int ID into its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
