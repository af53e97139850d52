/*
 * Binds the m12_dialog_bottom_tip layout, a ConstraintLayout root holding two ImageViews and three
 * TorvalixTextViews, and exposes them as final fields. inflate builds the view tree and passes its
 * root to bind. bind checks each ID in turn, so the private constructor only ever receives
 * non-null views.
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

public final class M12DialogBottomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TorvalixTextView tvNext;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvText;

  /**
   * Private, so callers must go through inflate or bind, which enforce that all five views exist.
   */
  private M12DialogBottomTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull TorvalixTextView tvNext, @NonNull TorvalixTextView tvSubtitle,
      @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvNext = tvNext;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12DialogBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12DialogBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the new root instead of parent; parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.m12_dialog_bottom_tip, parent, false);
    // Attaching is manual here; passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12DialogBottomTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if tv_next is absent, iv_close and iv_img were already found, id equals
    // R.id.tv_next at the break, and tv_subtitle and tv_text are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TorvalixTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new M12DialogBottomTipBinding((ConstraintLayout) rootView, ivClose, ivImg, tvNext,
          tvSubtitle, tvText);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
