/*
 * Binds the language tab item layout, a ConstraintLayout that holds a flag image and a title text.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves both children
 * by id before creating the binding, and otherwise throws with the missing view's resource name.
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

public final class M12ItemFeedLanguageTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectedFlag;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M12ItemFeedLanguageTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedFlag, @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectedFlag = ivSelectedFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemFeedLanguageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemFeedLanguageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the root is returned. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m12_item_feed_language_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemFeedLanguageTabBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left and id names the missing view.
    int id;
    // iv_selected_flag is checked before tv_title, so if both are absent the exception names
    // iv_selected_flag.
    missingId: {
      id = R.id.iv_selected_flag;
      ImageView ivSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // any ClassCastException from a root of the wrong type.
      return new M12ItemFeedLanguageTabBinding((ConstraintLayout) rootView, ivSelectedFlag,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, which is what ties the message
    // to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
