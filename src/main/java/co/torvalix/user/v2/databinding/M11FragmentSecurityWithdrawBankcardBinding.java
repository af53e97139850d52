/*
 * Holds typed references to all 25 required views of the withdraw bank card layout. Either inflate
 * overload inflates that layout and passes the root to bind. Bind looks up each view by id in a
 * fixed order, then either builds the binding or throws with the name of the first view that is
 * absent. An instance only stores references set once in the private constructor and never reads
 * or changes view state. Callers place the LinearLayout from getRoot on screen and reach the
 * individual views through the public fields.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentSecurityWithdrawBankcardBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view passed to bind, which casts it to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etBankCodeInput;

  @NonNull
  public final EditText etUserCodeFirstInput;

  @NonNull
  public final EditText etUserCodeLastInput;

  @NonNull
  public final EditText etUserNameInput;

  /**
   * A ConstraintLayout Group refers to other views by id, so changing its visibility changes all
   * of those views together.
   */
  @NonNull
  public final Group groupInfo;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final AppCompatSpinner spinnerBankName;

  @NonNull
  public final TorvalixTextView tvBankCodeErr;

  @NonNull
  public final TorvalixTextView tvBankCodeTitle;

  @NonNull
  public final TorvalixTextView tvBankNameTitle;

  @NonNull
  public final TorvalixTextView tvBankSubtitle;

  @NonNull
  public final TorvalixTextView tvBankTitle;

  @NonNull
  public final TorvalixTextView tvDone;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvUserCodeErr;

  @NonNull
  public final TorvalixTextView tvUserCodeTitle;

  @NonNull
  public final TorvalixTextView tvUserNameErr;

  @NonNull
  public final TorvalixTextView tvUserNameTitle;

  @NonNull
  public final TorvalixTextView tvUserSubtitle;

  @NonNull
  public final TorvalixTextView tvUserTitle;

  /**
   * Declared as TorvalixTextView, the same type as the title and error texts above, unlike the two
   * View-typed line fields below.
   */
  @NonNull
  public final TorvalixTextView viewSplit;

  @NonNull
  public final View viewUserCodeLine;

  @NonNull
  public final View viewUserNameLine;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null; it just
   * stores each reference.
   */
  private M11FragmentSecurityWithdrawBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull EditText etBankCodeInput,
      @NonNull EditText etUserCodeFirstInput, @NonNull EditText etUserCodeLastInput,
      @NonNull EditText etUserNameInput, @NonNull Group groupInfo, @NonNull ImageView ivTopBack,
      @NonNull AppCompatSpinner spinnerBankName, @NonNull TorvalixTextView tvBankCodeErr,
      @NonNull TorvalixTextView tvBankCodeTitle, @NonNull TorvalixTextView tvBankNameTitle,
      @NonNull TorvalixTextView tvBankSubtitle, @NonNull TorvalixTextView tvBankTitle,
      @NonNull TorvalixTextView tvDone, @NonNull TorvalixTextView tvSubtitle,
      @NonNull TorvalixTextView tvTitle, @NonNull TorvalixTextView tvUserCodeErr,
      @NonNull TorvalixTextView tvUserCodeTitle, @NonNull TorvalixTextView tvUserNameErr,
      @NonNull TorvalixTextView tvUserNameTitle, @NonNull TorvalixTextView tvUserSubtitle,
      @NonNull TorvalixTextView tvUserTitle, @NonNull TorvalixTextView viewSplit,
      @NonNull View viewUserCodeLine, @NonNull View viewUserNameLine) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etBankCodeInput = etBankCodeInput;
    this.etUserCodeFirstInput = etUserCodeFirstInput;
    this.etUserCodeLastInput = etUserCodeLastInput;
    this.etUserNameInput = etUserNameInput;
    this.groupInfo = groupInfo;
    this.ivTopBack = ivTopBack;
    this.spinnerBankName = spinnerBankName;
    this.tvBankCodeErr = tvBankCodeErr;
    this.tvBankCodeTitle = tvBankCodeTitle;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvBankSubtitle = tvBankSubtitle;
    this.tvBankTitle = tvBankTitle;
    this.tvDone = tvDone;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUserCodeErr = tvUserCodeErr;
    this.tvUserCodeTitle = tvUserCodeTitle;
    this.tvUserNameErr = tvUserNameErr;
    this.tvUserNameTitle = tvUserNameTitle;
    this.tvUserSubtitle = tvUserSubtitle;
    this.tvUserTitle = tvUserTitle;
    this.viewSplit = viewSplit;
    this.viewUserCodeLine = viewUserCodeLine;
    this.viewUserNameLine = viewUserNameLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout parameters from a container and is not
   * attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static M11FragmentSecurityWithdrawBankcardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSecurityWithdrawBankcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root rather than the
    // parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.m11_fragment_security_withdraw_bankcard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the inflated tree, so a layout missing any required id fails here, possibly
    // after the root was already added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be this layout's LinearLayout root and contain
   * all 25 ids among its descendants.
   */
  @NonNull
  public static M11FragmentSecurityWithdrawBankcardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, while full success returns
    // from inside, so code after the block runs only on failure.
    missingId: {
      // Each id is assigned before its lookup so that on a break id still holds the view that was
      // not found; swapping the two steps would report the wrong view.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_bank_code_input;
      EditText etBankCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etBankCodeInput == null) {
        break missingId;
      }

      id = R.id.et_user_code_first_input;
      EditText etUserCodeFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (etUserCodeFirstInput == null) {
        break missingId;
      }

      id = R.id.et_user_code_last_input;
      EditText etUserCodeLastInput = ViewBindings.findChildViewById(rootView, id);
      if (etUserCodeLastInput == null) {
        break missingId;
      }

      id = R.id.et_user_name_input;
      EditText etUserNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameInput == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.spinner_bank_name;
      AppCompatSpinner spinnerBankName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_code_err;
      TorvalixTextView tvBankCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_bank_code_title;
      TorvalixTextView tvBankCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_title;
      TorvalixTextView tvBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_subtitle;
      TorvalixTextView tvBankSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_title;
      TorvalixTextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TorvalixTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_code_err;
      TorvalixTextView tvUserCodeErr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_user_code_title;
      TorvalixTextView tvUserCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name_err;
      TorvalixTextView tvUserNameErr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameErr == null) {
        break missingId;
      }

      id = R.id.tv_user_name_title;
      TorvalixTextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_subtitle;
      TorvalixTextView tvUserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TorvalixTextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.view_split;
      // The found view is cast to TorvalixTextView on assignment, so a view of another type under
      // this id throws ClassCastException instead of reaching the missing-view path.
      TorvalixTextView viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.view_user_code_line;
      View viewUserCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCodeLine == null) {
        break missingId;
      }

      id = R.id.view_user_name_line;
      View viewUserNameLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUserNameLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null as the @NonNull
      // fields require.
      return new M11FragmentSecurityWithdrawBankcardBinding((LinearLayout) rootView, cbAgree,
          etBankCodeInput, etUserCodeFirstInput, etUserCodeLastInput, etUserNameInput, groupInfo,
          ivTopBack, spinnerBankName, tvBankCodeErr, tvBankCodeTitle, tvBankNameTitle,
          tvBankSubtitle, tvBankTitle, tvDone, tvSubtitle, tvTitle, tvUserCodeErr, tvUserCodeTitle,
          tvUserNameErr, tvUserNameTitle, tvUserSubtitle, tvUserTitle, viewSplit, viewUserCodeLine,
          viewUserNameLine);
    }
    // Converts the numeric id into its resource name; for example, a missing tv_done gives a name
    // ending in id/tv_done, so the message names the absent view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately here rather than later as a null dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
