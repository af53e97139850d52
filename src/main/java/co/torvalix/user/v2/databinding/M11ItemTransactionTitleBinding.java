/*
 * Binds the m11_item_transaction_title layout to typed references for seven children. These are an
 * image, four text views and two views held only as plain View. The inflate overloads create the
 * tree and pass it to bind, which also accepts a root inflated elsewhere. bind checks each child
 * in a fixed order, and the first missing one ends the search and raises NullPointerException with
 * its resource name. A binding therefore either holds all seven views or is never created.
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

public final class M11ItemTransactionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabelIcon;

  @NonNull
  public final TorvalixTextView tvLabel;

  @NonNull
  public final TorvalixTextView tvLabelAction;

  @NonNull
  public final TorvalixTextView tvLabelCount;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * viewDivide and viewLabelBack are held as plain View. Only View methods such as visibility or
   * background apply to them without a cast.
   */
  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewLabelBack;

  private M11ItemTransactionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabelIcon, @NonNull TorvalixTextView tvLabel,
      @NonNull TorvalixTextView tvLabelAction, @NonNull TorvalixTextView tvLabelCount,
      @NonNull TorvalixTextView tvTitle, @NonNull View viewDivide, @NonNull View viewLabelBack) {
    this.rootView = rootView;
    this.ivLabelIcon = ivLabelIcon;
    this.tvLabel = tvLabel;
    this.tvLabelAction = tvLabelAction;
    this.tvLabelCount = tvLabelCount;
    this.tvTitle = tvTitle;
    this.viewDivide = viewDivide;
    this.viewLabelBack = viewLabelBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemTransactionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemTransactionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and addView below does the
    // attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.m11_item_transaction_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemTransactionTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is iv_label_icon, tv_label, tv_label_action, tv_label_count, tv_title,
    // view_divide, view_label_back. For example, with tv_label_count and view_divide both missing,
    // the break happens at tv_label_count and the message names it.
    missingId: {
      id = R.id.iv_label_icon;
      ImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TorvalixTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_action;
      TorvalixTextView tvLabelAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAction == null) {
        break missingId;
      }

      id = R.id.tv_label_count;
      TorvalixTextView tvLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_label_back;
      View viewLabelBack = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new M11ItemTransactionTitleBinding((ConstraintLayout) rootView, ivLabelIcon, tvLabel,
          tvLabelAction, tvLabelCount, tvTitle, viewDivide, viewLabelBack);
    }
    // id still holds the failing lookup, and getResourceName turns that int into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
