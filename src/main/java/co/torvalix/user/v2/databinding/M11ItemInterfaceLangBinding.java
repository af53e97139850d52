/*
 * Binds the m11_item_interface_lang layout to typed references for its flag image and its text
 * view. Both inflate overloads end in bind, and bind can also take a root that was inflated
 * elsewhere. bind resolves each required child by id and throws before building anything if one is
 * absent.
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

public final class M11ItemInterfaceLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TorvalixTextView tvText;

  private M11ItemInterfaceLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlag, @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemInterfaceLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemInterfaceLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it, and
    // attachment happens below. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.m11_item_interface_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemInterfaceLangBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // iv_flag is checked before tv_text, so if both are missing the message names iv_flag.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new M11ItemInterfaceLangBinding((ConstraintLayout) rootView, ivFlag, tvText);
    }
    // At this point id holds the value that failed. getResourceName turns that int into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
