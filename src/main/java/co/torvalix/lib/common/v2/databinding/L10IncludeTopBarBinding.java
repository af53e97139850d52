/*
 * Binds the l10_include_top_bar layout, a bar with two ImageViews and a TorvalixTextView title, to
 * typed fields. inflate passes the root to bind, which resolves the three child ids in order and
 * reuses the root itself as viewRoot. Because bind takes any existing view, callers can also wrap
 * a tree that is already inflated without inflating it again.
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

public final class L10IncludeTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  /**
   * The same instance as rootView; both refer to the bar's top ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private L10IncludeTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull ImageView ivTopRight,
      @NonNull TorvalixTextView tvTopTitle, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.ivTopRight = ivTopRight;
    this.tvTopTitle = tvTopTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // addView below attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.l10_include_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10IncludeTopBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order iv_top_back, iv_top_right, tv_top_title; if both image views
    // are absent, only iv_top_back is named in the exception.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // No lookup is made for this field, so it cannot be the view reported as missing; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new L10IncludeTopBarBinding((ConstraintLayout) rootView, ivTopBack, ivTopRight,
          tvTopTitle, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
