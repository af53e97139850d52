/*
 * Binds the m11_item_recharge_product layout to typed references for an icon, two text views and a
 * background image. The inflate overloads create the tree and pass it to bind, which also takes a
 * root inflated elsewhere. bind looks up the four children in a fixed order and throws on the
 * first missing one, so every field of a returned binding is non-null.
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

public final class M11ItemRechargeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TorvalixTextView tvCount;

  @NonNull
  public final TorvalixTextView tvPrice;

  /**
   * Typed ImageView despite its view prefix, so drawables can be set on it directly.
   */
  @NonNull
  public final ImageView viewBack;

  private M11ItemRechargeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TorvalixTextView tvCount, @NonNull TorvalixTextView tvPrice,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and addView below attaches. The parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m11_item_recharge_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemRechargeProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is iv_icon, tv_count, tv_price, view_back. For example, with tv_count and
    // view_back both missing, the break happens at tv_count and the message names it.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TorvalixTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TorvalixTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new M11ItemRechargeProductBinding((ConstraintLayout) rootView, ivIcon, tvCount,
          tvPrice, viewBack);
    }
    // id still holds the failing lookup, and getResourceName turns it into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
