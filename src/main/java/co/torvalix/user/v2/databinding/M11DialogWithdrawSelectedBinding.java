/*
 * Wraps the views of the m11_dialog_withdraw_selected layout in one object with a typed, final
 * field for each required child, so callers reach them without their own lookups. Control runs one
 * way. The one-argument inflate delegates to the three-argument form, which inflates the layout,
 * optionally attaches it and hands the root to bind. bind resolves every child by id in a fixed
 * order and calls the private constructor only if all are found; otherwise it throws, naming the
 * first absent id. Nothing changes after construction, so the object holds no mutable state.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and its constructor private, so bind is the only way to get an instance.
 */
public final class M11DialogWithdrawSelectedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a ConstraintLayout, the same type bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final, and because bind rejects any missing child, each one is
   * non-null in every instance that exists.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCnyFlag;

  @NonNull
  public final ImageView ivCnyIcon;

  @NonNull
  public final ImageView ivKrwFlag;

  @NonNull
  public final ImageView ivKrwIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivUsdFlag;

  @NonNull
  public final ImageView ivUsdIcon;

  @NonNull
  public final TorvalixTextView tvCnyBind;

  @NonNull
  public final TorvalixTextView tvCnyEdit;

  @NonNull
  public final TorvalixTextView tvCnyText;

  @NonNull
  public final TorvalixTextView tvCnyTip;

  @NonNull
  public final TorvalixTextView tvKrwBind;

  @NonNull
  public final TorvalixTextView tvKrwEdit;

  @NonNull
  public final TorvalixTextView tvKrwName;

  @NonNull
  public final TorvalixTextView tvKrwText;

  @NonNull
  public final TorvalixTextView tvKrwTip;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvUsdBind;

  @NonNull
  public final TorvalixTextView tvUsdEdit;

  @NonNull
  public final TorvalixTextView tvUsdText;

  @NonNull
  public final TorvalixTextView tvUsdTip;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewCnyBack;

  @NonNull
  public final ImageView viewKrwBack;

  @NonNull
  public final ImageView viewUsdBack;

  /**
   * Only bind calls this, after each of the 26 lookups has succeeded, so the non-null annotations
   * hold for all 26 views plus the root.
   */
  private M11DialogWithdrawSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivCnyFlag, @NonNull ImageView ivCnyIcon,
      @NonNull ImageView ivKrwFlag, @NonNull ImageView ivKrwIcon, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivUsdFlag, @NonNull ImageView ivUsdIcon, @NonNull TorvalixTextView tvCnyBind,
      @NonNull TorvalixTextView tvCnyEdit, @NonNull TorvalixTextView tvCnyText,
      @NonNull TorvalixTextView tvCnyTip, @NonNull TorvalixTextView tvKrwBind,
      @NonNull TorvalixTextView tvKrwEdit, @NonNull TorvalixTextView tvKrwName,
      @NonNull TorvalixTextView tvKrwText, @NonNull TorvalixTextView tvKrwTip,
      @NonNull TorvalixTextView tvTitle, @NonNull TorvalixTextView tvUsdBind,
      @NonNull TorvalixTextView tvUsdEdit, @NonNull TorvalixTextView tvUsdText,
      @NonNull TorvalixTextView tvUsdTip, @NonNull ImageView viewBack, @NonNull ImageView viewCnyBack,
      @NonNull ImageView viewKrwBack, @NonNull ImageView viewUsdBack) {
    // These are plain stores with no checks. The parameter order must match the argument order in
    // bind, because many parameters share a type and a swap would compile but wire the wrong view.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCnyFlag = ivCnyFlag;
    this.ivCnyIcon = ivCnyIcon;
    this.ivKrwFlag = ivKrwFlag;
    this.ivKrwIcon = ivKrwIcon;
    this.ivQuestion = ivQuestion;
    this.ivUsdFlag = ivUsdFlag;
    this.ivUsdIcon = ivUsdIcon;
    this.tvCnyBind = tvCnyBind;
    this.tvCnyEdit = tvCnyEdit;
    this.tvCnyText = tvCnyText;
    this.tvCnyTip = tvCnyTip;
    this.tvKrwBind = tvKrwBind;
    this.tvKrwEdit = tvKrwEdit;
    this.tvKrwName = tvKrwName;
    this.tvKrwText = tvKrwText;
    this.tvKrwTip = tvKrwTip;
    this.tvTitle = tvTitle;
    this.tvUsdBind = tvUsdBind;
    this.tvUsdEdit = tvUsdEdit;
    this.tvUsdText = tvUsdText;
    this.tvUsdTip = tvUsdTip;
    this.viewBack = viewBack;
    this.viewCnyBack = viewCnyBack;
    this.viewKrwBack = viewKrwBack;
    this.viewUsdBack = viewUsdBack;
  }

  /**
   * Returns the same root object bind received, so repeated calls give one instance, the view to
   * place in a dialog or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes get no parent layout params, and the root is
   * left detached for the caller to add.
   */
  @NonNull
  public static M11DialogWithdrawSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11DialogWithdrawSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. attachToRoot stays false so the returned view is the layout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.m11_dialog_withdraw_selected, parent, false);
    // When attachToParent is true, parent is used directly, so a null parent only works with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static M11DialogWithdrawSelectedBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each failed check jumps out of the labeled block, past the constructor call, straight to the
    // error path, so all 26 lookups share one throw site.
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the id that was not
      // found. Because the order is fixed, when several views are absent only the first one
      // checked here is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cny_flag;
      ImageView ivCnyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCnyFlag == null) {
        break missingId;
      }

      id = R.id.iv_cny_icon;
      ImageView ivCnyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCnyIcon == null) {
        break missingId;
      }

      id = R.id.iv_krw_flag;
      ImageView ivKrwFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivKrwFlag == null) {
        break missingId;
      }

      id = R.id.iv_krw_icon;
      ImageView ivKrwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKrwIcon == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_usd_flag;
      ImageView ivUsdFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivUsdFlag == null) {
        break missingId;
      }

      id = R.id.iv_usd_icon;
      ImageView ivUsdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUsdIcon == null) {
        break missingId;
      }

      id = R.id.tv_cny_bind;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under tv_cny_bind fails here with a ClassCastException
      // instead of reaching the null check.
      TorvalixTextView tvCnyBind = ViewBindings.findChildViewById(rootView, id);
      if (tvCnyBind == null) {
        break missingId;
      }

      id = R.id.tv_cny_edit;
      TorvalixTextView tvCnyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCnyEdit == null) {
        break missingId;
      }

      id = R.id.tv_cny_text;
      TorvalixTextView tvCnyText = ViewBindings.findChildViewById(rootView, id);
      if (tvCnyText == null) {
        break missingId;
      }

      id = R.id.tv_cny_tip;
      TorvalixTextView tvCnyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCnyTip == null) {
        break missingId;
      }

      id = R.id.tv_krw_bind;
      TorvalixTextView tvKrwBind = ViewBindings.findChildViewById(rootView, id);
      if (tvKrwBind == null) {
        break missingId;
      }

      id = R.id.tv_krw_edit;
      TorvalixTextView tvKrwEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvKrwEdit == null) {
        break missingId;
      }

      id = R.id.tv_krw_name;
      TorvalixTextView tvKrwName = ViewBindings.findChildViewById(rootView, id);
      if (tvKrwName == null) {
        break missingId;
      }

      id = R.id.tv_krw_text;
      TorvalixTextView tvKrwText = ViewBindings.findChildViewById(rootView, id);
      if (tvKrwText == null) {
        break missingId;
      }

      id = R.id.tv_krw_tip;
      TorvalixTextView tvKrwTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKrwTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usd_bind;
      TorvalixTextView tvUsdBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdBind == null) {
        break missingId;
      }

      id = R.id.tv_usd_edit;
      TorvalixTextView tvUsdEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdEdit == null) {
        break missingId;
      }

      id = R.id.tv_usd_text;
      TorvalixTextView tvUsdText = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdText == null) {
        break missingId;
      }

      id = R.id.tv_usd_tip;
      TorvalixTextView tvUsdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdTip == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_cny_back;
      ImageView viewCnyBack = ViewBindings.findChildViewById(rootView, id);
      if (viewCnyBack == null) {
        break missingId;
      }

      id = R.id.view_krw_back;
      ImageView viewKrwBack = ViewBindings.findChildViewById(rootView, id);
      if (viewKrwBack == null) {
        break missingId;
      }

      id = R.id.view_usd_back;
      ImageView viewUsdBack = ViewBindings.findChildViewById(rootView, id);
      if (viewUsdBack == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the cast needs the layout root to be a
      // ConstraintLayout, else a ClassCastException is thrown.
      return new M11DialogWithdrawSelectedBinding((ConstraintLayout) rootView, ivClose, ivCnyFlag,
          ivCnyIcon, ivKrwFlag, ivKrwIcon, ivQuestion, ivUsdFlag, ivUsdIcon, tvCnyBind, tvCnyEdit,
          tvCnyText, tvCnyTip, tvKrwBind, tvKrwEdit, tvKrwName, tvKrwText, tvKrwTip, tvTitle,
          tvUsdBind, tvUsdEdit, tvUsdText, tvUsdTip, viewBack, viewCnyBack, viewKrwBack,
          viewUsdBack);
    }
    // Turns the numeric id into its full resource name; if ivQuestion's lookup failed, the message
    // ends in id/iv_question.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, matching the @NonNull on the factory
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
