/*
 * Binds the m11_item_language_study layout to typed references for seven children: six ImageViews
 * and one TorvalixTextView. The inflate overloads create the view tree and pass it to bind, which
 * also accepts a root inflated elsewhere. bind checks the children one at a time and throws on the
 * first missing one, so a constructed binding never holds a null field. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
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

public final class M11ItemLanguageStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivMaskBottom;

  @NonNull
  public final ImageView ivMaskTop;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final TorvalixTextView tvText;

  /**
   * viewBack and viewBottom carry a view prefix in their names but are typed ImageView, so image
   * methods apply to them without a cast.
   */
  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewBottom;

  private M11ItemLanguageStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAction, @NonNull ImageView ivMaskBottom, @NonNull ImageView ivMaskTop,
      @NonNull ImageView ivMove, @NonNull TorvalixTextView tvText, @NonNull ImageView viewBack,
      @NonNull ImageView viewBottom) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivMaskBottom = ivMaskBottom;
    this.ivMaskTop = ivMaskTop;
    this.ivMove = ivMove;
    this.tvText = tvText;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemLanguageStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemLanguageStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and addView below does the
    // attaching. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.m11_item_language_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemLanguageStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run as iv_action, iv_mask_bottom, iv_mask_top, iv_move, tv_text, view_back,
    // view_bottom. id always holds the id being checked. For example, if only iv_move and
    // view_back are absent, the break happens at iv_move and the message names it.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_mask_bottom;
      ImageView ivMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskBottom == null) {
        break missingId;
      }

      id = R.id.iv_mask_top;
      ImageView ivMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskTop == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ImageView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new M11ItemLanguageStudyBinding((ConstraintLayout) rootView, ivAction, ivMaskBottom,
          ivMaskTop, ivMove, tvText, viewBack, viewBottom);
    }
    // getResourceName turns the failing int id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
