/*
 * Holds direct references to the views of the withdraw transaction item layout, so callers can
 * fill them without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.m11_item_transaction_withdraw and hand it to bind. bind resolves thirteen child views
 * by id in a fixed order and passes them, with the root, to the private constructor. A binding can
 * only be obtained through bind, so every field of an instance is non-null. A missing view ends
 * the lookup with a NullPointerException naming that id.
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

public final class M11ItemTransactionWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiamondIcon;

  @NonNull
  public final ImageView ivWithdrawSwitch;

  @NonNull
  public final ImageView ivWithdrawType;

  @NonNull
  public final TorvalixTextView tvBalanceLabel;

  @NonNull
  public final TorvalixTextView tvDiamondCount;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvWithdrawCount;

  @NonNull
  public final TorvalixTextView tvWithdrawLabel;

  @NonNull
  public final TorvalixTextView tvWithdrawRequest;

  @NonNull
  public final TorvalixTextView tvWithdrawTip;

  @NonNull
  public final TorvalixTextView tvWithdrawTypeBank;

  /**
   * Declared as a plain View, so a view of any class carrying the view_divide id is accepted,
   * unlike the typed fields whose lookups cast to ImageView or TorvalixTextView.
   */
  @NonNull
  public final View viewDivide;

  @NonNull
  public final ImageView viewWithdrawIcon;

  /**
   * Private so that bind is the only way to build a binding; the argument order must match the
   * call in bind, since many parameters share a type and a swap would still compile.
   */
  private M11ItemTransactionWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiamondIcon, @NonNull ImageView ivWithdrawSwitch,
      @NonNull ImageView ivWithdrawType, @NonNull TorvalixTextView tvBalanceLabel,
      @NonNull TorvalixTextView tvDiamondCount, @NonNull TorvalixTextView tvTitle,
      @NonNull TorvalixTextView tvWithdrawCount, @NonNull TorvalixTextView tvWithdrawLabel,
      @NonNull TorvalixTextView tvWithdrawRequest, @NonNull TorvalixTextView tvWithdrawTip,
      @NonNull TorvalixTextView tvWithdrawTypeBank, @NonNull View viewDivide,
      @NonNull ImageView viewWithdrawIcon) {
    this.rootView = rootView;
    this.ivDiamondIcon = ivDiamondIcon;
    this.ivWithdrawSwitch = ivWithdrawSwitch;
    this.ivWithdrawType = ivWithdrawType;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvDiamondCount = tvDiamondCount;
    this.tvTitle = tvTitle;
    this.tvWithdrawCount = tvWithdrawCount;
    this.tvWithdrawLabel = tvWithdrawLabel;
    this.tvWithdrawRequest = tvWithdrawRequest;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawTypeBank = tvWithdrawTypeBank;
    this.viewDivide = viewDivide;
    this.viewWithdrawIcon = viewWithdrawIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemTransactionWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemTransactionWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it, and returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.m11_item_transaction_withdraw, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a view tree inflated elsewhere; rootView must be the ConstraintLayout root of this
   * layout, not one of its children.
   */
  @NonNull
  public static M11ItemTransactionWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so that, at a break, it still names the view just found
      // missing; if tv_title were absent, the five earlier lookups succeed, id holds R.id.tv_title
      // at the break, and the later views are never checked.
      id = R.id.iv_diamond_icon;
      // The lookup result is cast to the declared type, so a view with this id of another class
      // fails with ClassCastException rather than taking the missing-view path.
      ImageView ivDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondIcon == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_switch;
      ImageView ivWithdrawSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawSwitch == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_type;
      ImageView ivWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawType == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TorvalixTextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TorvalixTextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_count;
      TorvalixTextView tvWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_label;
      TorvalixTextView tvWithdrawLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawLabel == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_request;
      TorvalixTextView tvWithdrawRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRequest == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tip;
      TorvalixTextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_type_bank;
      TorvalixTextView tvWithdrawTypeBank = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTypeBank == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_withdraw_icon;
      ImageView viewWithdrawIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawIcon == null) {
        break missingId;
      }

      return new M11ItemTransactionWithdrawBinding((ConstraintLayout) rootView, ivDiamondIcon,
          ivWithdrawSwitch, ivWithdrawType, tvBalanceLabel, tvDiamondCount, tvTitle,
          tvWithdrawCount, tvWithdrawLabel, tvWithdrawRequest, tvWithdrawTip, tvWithdrawTypeBank,
          viewDivide, viewWithdrawIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
